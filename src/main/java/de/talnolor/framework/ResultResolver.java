/*
 * Resolves the locations in a RequestConfig before the request is dispatched. The journey's mode
 * decides which locations are checked: stops or the start, the start with the first destination,
 * an optional start, or the target with its vias. Each location goes to
 * AppHelper.resolveGpsLocation. An unresolved result is filtered and either taken directly when
 * exactly one candidate remains, or offered in a TicketDialog. The dialog answers through
 * onLocationSelected, which stores the choice, pushes it to the parent screen and re-dispatches on
 * the UI thread. needsUserInput repeats resolveAll's checks, and resolveInBackground uses it to
 * decide whether to start a ResolveTask.
 */
package de.talnolor.framework;

import java.util.Vector;

import de.talnolor.main.ConnectionSearchScreen;
import de.talnolor.main.ConnectionSink;
import de.talnolor.main.DepartureScreen;
import de.talnolor.main.LocationHistory;
import de.talnolor.main.LocationScreen;
import de.talnolor.main.MapLocation;
import de.talnolor.main.RequestConfig;
import de.talnolor.main.RequestDispatcher;
import de.talnolor.main.Settings;
import de.talnolor.main.TicketDialog;

public class ResultResolver implements ConnectionSink 
{
	AppContext context;
	private RequestConfig journey;
	private Screen parent;
	private RequestListener listener;
	private String source;
	/**
	 * This is the via slot being resolved. It is read when a type 7 choice comes back, and stays
	 * -1 until a via is processed.
	 */
	private int currentIndex = -1;

	public ResultResolver(AppContext context, RequestConfig journey, Screen parent, RequestListener listener, String source)
	{
		this.context = context;
		this.journey = journey;
		this.parent = parent;
		this.listener = listener;
		this.source = source;
	}

	public boolean resolveAll()
	{
		boolean busy = false;
		
		// check start location
		if(journey.getMode() == 0)
		{
			if(journey.getStops() != null)
			{
				MapLocation stopsLocation[] = journey.getStops();
				
				if(stopsLocation != null)
				{
					for(int i = 0; i < stopsLocation.length; i++)
					{
						MapLocation stop = stopsLocation[i];
						// The type encodes the stop index as 10 + i, for example stop 2 as 12, and
						// onLocationSelected decodes it by subtracting 10.
						MapLocation newLocation = this.resolveItem(stop, 10 + i);	
						// The loop stops at the first pending stop; earlier stops are already
						// replaced in the array.
						if(newLocation == null)
							return true;
						else
						{
							// The replacement keeps the original stop's extra data.
							newLocation.setExtra(stop.getExtra());
							stopsLocation[i] = newLocation;
						}
					}
				}
			}
			else
			{
				MapLocation startLocation = this.resolveItem(journey.getStart(), 1);	
				if(startLocation == null)
					return true;
				else
				{
					journey.setStart(startLocation);
				}
			}
		}
		
		// check destination
		if(journey.getMode() == 1)
		{
			MapLocation startLocation = this.resolveItem(journey.getStart(), 1);	
			
			if(startLocation == null)
				busy = true;
			else
			{
				journey.setStart(startLocation);
			
				// Only the first destination is resolved, and the array is replaced by a
				// one-element array.
				if(journey.getDestinations() != null && journey.getDestinations()[0] != null && journey.getDestinations()[0].getName() != null)
				{
					MapLocation destination = this.resolveItem(journey.getDestinations()[0], 20);
					
					if(destination == null)
						busy = true;
					else
					{
						journey.setDestinations(new MapLocation[] { 
								destination	});
					}
				}
			}
		}
		else if(journey.getMode() == 2)
		{
			// In mode 2 the start is optional and is resolved only when it has a non-empty name.
			if(journey.getStart() != null && journey.getStart().getName() != null && journey.getStart().getName().length() > 0)
			{
				MapLocation startLocation = this.resolveItem(journey.getStart(), 1);	
				
				if(startLocation == null)
					busy = true;
				else
				{
					journey.setStart(startLocation);
				}
			}
		}
		else
		{
			// Mode 0 is neither 1 nor 2, so after its stops or start it also reaches this branch.
			MapLocation targetLocation = this.resolveItem(journey.getTarget(), 2);	
			
			if(targetLocation == null)
				busy = true;
			else
			{
				journey.setTarget(targetLocation);
				
				// loop over intermediate locations
				for(int i = 0; i < Settings.MAX_VIAS; i++)
				{
					if(journey.getVia(i) != null)
					{
						// This is set before resolving, so a dialog opened for via i reports back
						// into slot i.
						currentIndex = i;
						
						MapLocation newLocation = this.resolveItem(journey.getVia(i), 7);	
						
						if(newLocation == null)
							return true;
						else
						{
							journey.setVia(i, newLocation);
						}
					}
				}
			}
		}
		
		return busy;
	}

	private MapLocation resolveItem(MapLocation location, int type)
	{
		boolean resolved = false;
		
		// A location of type 98 is recorded in history and applied to the parent even when the
		// resolved result is not unresolved.
		if(location.getType() == 98)
			resolved = true;
		
		MapLocation newLocation = AppHelper.resolveGpsLocation(context, location, parent, source, this, type);
		
		if(newLocation == null)
			location = null;
		else
		{
			if(newLocation.isUnresolved())
			{
				resolved = true;
				
				Vector<MapLocation> result = LocationFilter.filter(newLocation, type);
				
				// Exactly one candidate is taken directly; zero or several candidates take the
				// dialog branch.
				if(result.size() == 1)
					newLocation = result.firstElement();
				
				// several candidates: let the user choose
				else
				{
					TicketDialog stopsDlg = new TicketDialog(context, newLocation, this, type, parent);
					stopsDlg.setLocations(result);
					
					context.getDispatcher().show(stopsDlg, null, source, 7);
					
					// Null tells the caller that a user choice is pending; it arrives later
					// through onLocationSelected.
					return null;
				}
			}

			// A location that was already resolved and not of type 98 is returned without being
			// added to history or applied.
			if(resolved)
			{
				LocationHistory.add(this.context, newLocation);
				
				this.applyResult(newLocation, type);
			}
		}
		
		return newLocation;
	}

	private void applyResult(MapLocation newLocation, int type)
	{
		// Pushes the location into a matching parent screen; other screens and types are left
		// alone. The start uses position 1 on a ConnectionSearchScreen but 2 on departure and location
		// screens.
		switch(type)
		{
			case 1:
				if (this.parent instanceof ConnectionSearchScreen)
					try { ((ConnectionSearchScreen) this.parent).setLocation(newLocation, 1); } catch (ClassCastException e) { }
				
				else if (this.parent instanceof DepartureScreen)
					try { ((DepartureScreen) this.parent).setLocation(newLocation, 2); } catch (ClassCastException e) { }
				
				else if (this.parent instanceof LocationScreen)
					try { ((LocationScreen) this.parent).setLocation(newLocation, 2); } catch (ClassCastException e) { }
				
					break;
			case 2:
				if (this.parent instanceof ConnectionSearchScreen)
				{
					try { ((ConnectionSearchScreen) this.parent).setLocation(newLocation, 2); } catch (ClassCastException e) { }
				}

				break;
			// Vias use position 700 plus the slot, so via 1 goes to position 701.
			case 7:
				if (this.parent instanceof ConnectionSearchScreen)
					try { ((ConnectionSearchScreen) this.parent).setLocation(newLocation, 700+this.currentIndex); } catch (ClassCastException e) {	} 
				
				break;
			// A destination goes to position 4 on a departure screen.
			case 20:
				if (this.parent instanceof DepartureScreen)
					try { ((DepartureScreen) this.parent).setLocation(newLocation, 4); } catch (ClassCastException e) {	} 
				
				break;
		}
	}

	@Override
	public void onLocationSelected(MapLocation location, int type)
	{
		// Every user choice is added to the location history.
		LocationHistory.add(this.context, location);
		
		switch(type)
		{
			case 1:
				journey.setStart(location);
				break;
			case 2:
				journey.setTarget(location);
				break;
			case 7:
				journey.setVia(this.currentIndex, location);
				break;
			case 20:
				journey.setDestinations(new MapLocation[] { location });
				break;
			default:
				// Types not listed are stop types, so type 12 fills stop 2.
				this.setStopAt(type - 10, location);
				break;
		}
		
		this.applyResult(location, type);
		
		// continue on the UI thread
		context.getActivity().runOnUiThread(new Runnable() { public void run() { showResult(); } });
	}

	private void setStopAt(int idx, MapLocation location)
	{
		MapLocation stopsLocation[] = journey.getStops();
		if(stopsLocation != null)
		{
			// The chosen location takes over the extra data of the stop it replaces.
			location.setExtra(stopsLocation[idx].getExtra());
			stopsLocation[idx] = location;
		}
	}

	final void showResult()
	{
		// Dispatching again uses the journey with the user's choice already stored.
		RequestDispatcher.dispatch(this.context, this.journey, this.parent, this.listener, this.source);
	}

	public boolean needsUserInput()
	{
		boolean showStartDestinationScreen = false;

		// check start location
		if(journey.getMode() == 0)
		{
			if(journey.getStops() != null)
			{
				MapLocation stopsLocation[] = this.journey.getStops();
				
				if(stopsLocation != null)
				{
					for(int i = 0; i < stopsLocation.length; i++)
					{
						MapLocation stop = stopsLocation[i];
						// A null entry does not count as missing, because isMissing returns false
						// for null.
						if(this.isMissing(stop))
							return true;
					}
				}
			}
			else
			{
				if(this.isMissing(this.journey.getStart()))
					return true;
			}
		}

		// check destination
		if(journey.getMode() == 1)
		{
			if(this.isMissing(journey.getStart()))
				showStartDestinationScreen = true;
			
			else if(this.journey.getDestinations() != null && this.journey.getDestinations()[0] != null && this.journey.getDestinations()[0].getName() != null)
			{
				// The destination is checked only when the start is not missing.
				if(this.isMissing(this.journey.getDestinations()[0]))
					showStartDestinationScreen = true;
			}
		}
		else if(journey.getMode() == 2)
		{
			if(this.journey.getStart() != null && this.journey.getStart().getName() != null && this.journey.getStart().getName().length() > 0)
			{
				if(this.isMissing(this.journey.getStart()))
					showStartDestinationScreen = true;
			}
		}
		else
		{
			if(this.isMissing(journey.getTarget()))
			{
				showStartDestinationScreen = true;
			}
			else
			{
				// Every via slot up to MAX_VIAS is checked; empty slots do not need input.
				for(int i = 0; i < Settings.MAX_VIAS; i++)
				{
					if (this.isMissing(journey.getVia(i)))
					{
						return true;
					}
				}
			}

		}

		return showStartDestinationScreen;
	}

	private boolean isMissing(MapLocation location)
	{
		// True only for a non-null location that is unresolved or of type 98.
		return location != null && (location.isUnresolved() || location.getType() == 98);
	}

	public boolean resolveInBackground()
	{
		boolean resolved = true;
		
		// Returns true when a ResolveTask was started, and false when nothing needs user input.
		if(this.needsUserInput() == false)
			resolved = false;
		else
		{
			ResolveTask resolverTask = new ResolveTask(this);
			resolverTask.execute();
		}
		
		return resolved;
	}
}
