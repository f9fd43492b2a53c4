/*
 * Fetches the geometry of one part of a connection from the FW server and stores it in the
 * segments and koords inherited from RouteSections. loadSections builds the request URL from
 * configuration entries, the request's session info and the connection's identifiers, then sends
 * it through the ServiceConnection. The raw response goes to a ResponseParser with this object as
 * its handler, so parsing calls back into onTag, which turns each segment tag into a RouteSegment
 * and each koord tag into an x/y pair. If parsing throws, the part is reduced to its departure and
 * arrival coordinates and still counts as loaded.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.ServiceConnection;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A connection may be split into "sections" that may actually be another 
 * connection, e.g. a direct train, followed by a bus direct to the hotel.
 *
 * This class loads the sections from a FW server.
 */
public class FwSectionLoader extends RouteSections implements TagHandler
{

	@Override
	protected boolean loadSections(AppContext ap, TalnolorRequest req, Connection input, int part, ServiceConnection sc)
	{
		// Becomes true only after a parse or after the parse fallback; any other path returns
		// false.
		boolean success = false;

		UrlBuilder url = new UrlBuilder(ap.getConfig().get("URL_FW_SERVER"), ap.getConfig().get("URL_FW_DOCUMENT") );
		url.addDefaults(ap);
		int cnt = 0;
		// Numbered extra parameters are read from index 0 up to the first missing URL_FW_KEY_n, so
		// with KEY_0, KEY_1 and KEY_3 configured only pairs 0 and 1 are added.
		while (ap.getConfig().has("URL_FW_KEY_"+cnt))
		{
			url.addParameter(
				ap.getConfig().get("URL_FW_KEY_"+cnt), 
				ap.getConfig().get("URL_FW_VAL_"+cnt) );
			cnt++;
		}
		// Without session info no request is sent and false is returned, which makes
		// RouteSections.create return null.
		if (req.getSessionInfo() != null)
		{
			
			// A load-balance value of exactly "---" leaves out the load-balance parameter.
			if(!req.getSessionInfo().getDirectRequestLoadBalance().equals("---"))
			{
			url.addParameter(ap.getConfig().get("URL_FW_LD"), req.getSessionInfo().getDirectRequestLoadBalance() );
			}
			
      url.addParameter(ap.getConfig().get("URL_FW_SEQNR"), "" + req.getSessionInfo().getDirectRequestSessionSeqNr() );
			url.addParameter(ap.getConfig().get("URL_FW_IDENT"), req.getSessionInfo().getDirectRequestSessionIdent() );
			url.addParameter(ap.getConfig().get("URL_FW_ELEMENT"), "" + part );
			

			// When URL_FW_CONID is configured, the connection id identifies the connection;
			// otherwise the checksum and version taken from getChecksumVersion are sent.
			if (ap.getConfig().has("URL_FW_CONID"))
			{
				url.addParameter(ap.getConfig().get("URL_FW_CONID"), input.getConnectionId() );
				url.addParameter(ap.getConfig().get("URL_FW_ID"), input.getConnectionId() );
				
				int type = input.getConnectionType();
				// Connection types 1, 2 and 3 ask for the COMPLETE section; other types ask for
				// the one-based section number, e.g. part 0 sends "1".
				if (type != 2 && type != 3 && type != 1)
					url.addParameter(ap.getConfig().get("URL_FW_CONSEC"), "" + (part+1));
				else
					url.addParameter(ap.getConfig().get("URL_FW_CONSEC"), "COMPLETE");
			}
			else
			{
				// the value has the form <checksum>_<version>
				String checksumVersion = input.getChecksumVersion();
				// Splits at the first '_': "ab_3" gives checksum "ab" and version "3"; a value
				// without '_' makes substring(0, -1) throw StringIndexOutOfBoundsException, which
				// happens outside the try block below.
				String checksum =  checksumVersion.substring(0,checksumVersion.indexOf('_') );
				String version = checksumVersion.substring(checksumVersion.indexOf('_') + 1 );
				url.addParameter(ap.getConfig().get("URL_FW_CHECKSUM"), checksum );
				url.addParameter(ap.getConfig().get("URL_FW_VERSION"), version );
			}

			byte[] resp = null;

			try 
			{
			 	// The request returns the raw response bytes, which ResponseParser walks with this
			 	// object as handler, so onTag fills segments and koords during parse.
			 	resp = sc.request(UrlBuilder.build(ap,url.build() ) );
				ResponseParser rp = new ResponseParser(this);
				try 
				{
					rp.parse(resp);
					success = true;
				}
				catch (Exception ex) 
				{
					// Parse error occurred. Fall back to the start and end coordinates.
					ex.printStackTrace();
					// The fallback replaces anything parsed before the failure; clearing segments
					// makes getSegmentCount return 0 while koords hold exactly two points.
					this.koords = new Vector();
					this.koords.addElement(input.getDepartureCoordinates(part));
					this.koords.addElement(input.getArrivalCoordinates(part));
					this.segments = null;
					success = true;
				}
					
				
			}
			catch (TalnolorException ex) 
			{
				 // A TalnolorException from the request leaves success false.
				 if (sc.isCancelled()) return success;
				  
			}
		}
		return success;
		
	}

	/**
	 * @see de.talnolor.main.TagHandler#onLoadStart()
	 */
	@Override
	public void onLoadStart()
	{
		
	}
	
	/**
	 * @see de.talnolor.main.TagHandler#onLoadEnd()
	 */
	@Override
	public void onLoadEnd()
	{
		
	}
	
	/**
	 * @see de.talnolor.main.TagHandler#onTag(java.lang.String, java.util.Hashtable, boolean, java.lang.String)
	 */
	@Override
	public boolean onTag(String tag, Hashtable attributes, boolean closing, String val)
	{
		// Absent attributes keep their defaults: icon "UNKNOWN", empty texts and the index range 0
		// to 1; startIdx or endIdx values that do not parse as integers are ignored and also keep
		// the defaults.
		if (tag.equals("segment"))
		{
			String picName = "UNKNOWN";
			String text1 = "";
			String text2 = "";
			int startIdx = 0;
			int endIdx = 1;
			Enumeration e = attributes.keys();
			while (e.hasMoreElements())
			{
				String key  = (String) e.nextElement();
				String attr = (String) attributes.get(key);
					
				if (key.equals("icon"))
					picName = attr;
				else
				if (key.equals("text1"))
					text1 = attr;
				else 
				if (key.equals("text2"))
					text2 = attr;
				else
				if (key.equals("startIdx"))
				{
					try
					{
						startIdx = Integer.parseInt(attr);
					}
					catch (Exception ex) {}
				}
				else
				if (key.equals("endIdx"))
				{
					try
					{
						endIdx = Integer.parseInt(attr);
					}
					catch (Exception ex) {}
				}
			}
			
			// create a new segment
			RouteSegment s = new RouteSegment();
			s.setIcon(picName);
			s.setText1(text1);
			s.setText2(text2);
			s.setStartIndex(startIdx);
			s.setEndIndex(endIdx);
			// Segments from the FW server get the path index -1.
			s.setPathIndex(-1);
			
			// Initialize vector, if necessary
			if (this.segments == null)
				this.segments = new Vector();
				
			this.segments.addElement(s);
		}
		else
		if (tag.equals("koord"))
		{
			// A koord tag...

			Enumeration e = attributes.keys();
			// A missing x or y stays 0; unlike startIdx and endIdx, a non-numeric value is not
			// caught here and makes Integer.parseInt throw out of onTag.
			int[] pos = new int[2];
			while (e.hasMoreElements())
			{
				
				String key  = (String) e.nextElement();
				String attr = (String) attributes.get(key);
					
				if (key.equals("x"))
					pos[0] = Integer.parseInt(attr);
				else
				if (key.equals("y"))
					pos[1] = Integer.parseInt(attr);

			}

			// Initialize vector, if necessary
			if (this.koords == null)
				this.koords = new Vector();

			// Points are appended in the order their koord tags arrive.
			this.koords.addElement(pos);
		}
		
		// The same false is returned for every tag.
		return false;
	}

}
