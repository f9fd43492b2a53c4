/*
 * Shows a list item with an arrow that points from the device's GPS position towards a target
 * location, and can also show the distance as status text. Each updateArrow call does this work
 * and renews the location request at most every 90 seconds. It computes distance and initial
 * bearing with Location.distanceBetween, corrects the compass heading for screen rotation, and
 * turns the arrow by bearing minus heading. The arrow is hidden while there is no position fix or
 * no compass heading.
 */
package de.talnolor.framework;

import android.content.res.Configuration;
import android.location.Location;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.talnolor.android.ArrowView;
import de.talnolor.main.MapLocation;

/**
 * ListItemView für Objekte mit einem dynamischen Pfeil:
 * 1. Das Objekt wird in der Liste angezeigt (s. ListItemView)
 * 2. Das Objekt aktualisiert den Pfeil
 */
public final class DistanceArrowView extends ListItemView
{
	/**
	 * This must be set through setTarget before updateArrow runs with a position fix, because it
	 * is dereferenced there.
	 */
	private MapLocation target = null;
	private ArrowView arrow = null;
	private boolean visible = true;

	GpsLocator locationProvider;
	/**
	 * Starting at 0 makes the first updateArrow call always request location updates.
	 */
	private long lastUpdate = 0;
	private boolean showDistance = false;

	public DistanceArrowView(AppContext appContext, BitmapLoader bmpLoader, String titleKey, boolean base, int alpha)
	{
		super(appContext, titleKey);
		
		this.arrow = new ArrowView(this.appContext);
		// With base set, the bitmap becomes the item's icon; otherwise it is drawn behind the
		// arrow.
		if (base)
		{
			if (bmpLoader != null)
				setIcon(bmpLoader);
		}
		else
			this.arrow.setBitmapBehindArrow(bmpLoader);

		this.arrow.setAlpha(alpha);
		
		this.locationProvider = GpsLocator.getInstance(this.appContext);
	}
	
	public void setTarget(MapLocation target)
	{
		this.target = target;
	}
	
	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}
	
	@Override
	public boolean isVisible()
	{
		return this.visible;
	}
	
	@Override
	public boolean isUpdatable()
	{
		return true;
	}
	
	@Override
	public void updateArrow()
	{
		long now = System.currentTimeMillis();
		
		// With lastUpdate at 0, the first call always requests updates. After that the request is
		// renewed only once more than 90000 ms have passed since the last one.
		if(this.lastUpdate + 90000 < now)
		{
			this.locationProvider.requestUpdates(60000L, 0L);
			this.lastUpdate = now;
		}
		
		// Latitude and longitude both 0 are treated as having no position fix yet.
		if(locationProvider.getLatitude() == 0 && locationProvider.getLongitude() == 0)
		{
			if(this.showDistance)
				setStatus(getSubtitle() != null && getSubtitle().length() > 0 ? getSubtitle() : ResourceStrings.get("LOCATING_UNKNOWN"));
			
			this.arrow.setArrowVisible(false);
		}
		else
		{
			// Coordinates are integer micro-degrees, so 52520000 becomes 52.52 degrees.
			double lat = locationProvider.getLatitude() / 1E6;
			double lng = locationProvider.getLongitude() / 1E6;
			
			double targetLat = this.target.getLatitude() / 1E6;
			double targetLng = this.target.getLongitude() / 1E6;
			
			float[] results = new float[3];
			// results[0] receives the distance in metres and results[1] the initial bearing in
			// degrees, from -180 to 180.
			Location.distanceBetween(lat, lng, targetLat, targetLng, results);
		
			if(this.showDistance && results != null && results.length > 0)
			{
				// A distance inside the accuracy radius is not meaningful, so only an "inaccurate"
				// label is shown.
				if(results[0] <= this.locationProvider.getAccuracy())
					setStatus(ResourceStrings.get("LOCATING_INACCURATE"));
				else
				{
					// For example, 742.9 m shows as "742m", while 1534 m shows as "1.5km" (the
					// decimal separator follows the default locale).
					if(results[0] < 1000)
						setStatus((int)results[0] + "m");
					else
						setStatus(String.format("%.1f", results[0] / 1000) + "km");
				}
			}
			
			float heading = de.talnolor.android.CompassSensor.getInstance(appContext.getActivity()).getHeading();
			
			if(heading != de.talnolor.android.CompassSensor.NO_HEADING)
			{
				// From SDK 8, getRotation gives 0 to 3 steps of 90 degrees. Older devices only
				// know portrait or landscape, and landscape counts as one step.
				if(AppHelper.getSdkVersion() >= 8)
					heading += 90 * appContext.getActivity().getWindowManager().getDefaultDisplay().getRotation();
				else
				{
					if(appContext.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
						heading += 90;
				}
				
				// The added rotation can push the heading past 360, for example 350 + 90 = 440,
				// which wraps to 80.
				heading = heading % 360;
				
				float bearing = results[1];
				// A bearing of -90 becomes 270, so both angles lie in 0 to 360.
				if(bearing < 0)
					bearing += 360;
				
				// With bearing 10 and heading 80, the difference is -70, and adding 360 turns the
				// arrow to 290.
				float arrowDegrees = bearing - heading;
				if(arrowDegrees < 0)
					arrowDegrees += 360;

				this.arrow.setOrientation(arrowDegrees);
				this.arrow.setArrowVisible(true);
			}
			else
				this.arrow.setArrowVisible(false);
		}
	}

	@Override
	protected void addArrowToLayout()
	{
		super.addArrowToLayout();
		// A view can have only one parent, so the arrow is detached from any earlier layout before
		// it is added to the new one.
		if(this.arrow.getParent() != null)
			((ViewGroup)this.arrow.getParent()).removeView(this.arrow);
		this.contentLayout.addView(this.arrow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Setzen, ob die Distanz in der Status Line des Elements angegeben werden soll
	 */
	public void setShowDistance(boolean showDistance)
	{
		this.showDistance = showDistance;
	}
}
