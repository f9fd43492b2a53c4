/*
 * Mutable holder for one route segment: an icon name, two texts, a start and an end index, a path
 * index and a list of note strings; FwSectionLoader fills it from segment tags and sets the path
 * index to -1.
 */
package de.talnolor.main;

import java.util.Vector;

/**
 * A segment of {@link RouteSections} with an icon, two texts and its index range.
 */
public class RouteSegment
{
	private String icon;
	private String text1;
	private String text2;
	private int startIndex;
	private int endIndex;
	private int pathIndex;
	/**
	 * Each segment starts with its own empty note list.
	 */
	private Vector<String> notes = new Vector<String>();
	
	public String getIcon()
	{
		return icon;
	}
	
	public void setIcon(String icon)
	{
		this.icon = icon;
	}
	
	public String getText1()
	{
		return text1;
	}
	
	public void setText1(String text1)
	{
		this.text1 = text1;
	}
	
	public String getText2()
	{
		return text2;
	}
	
	public void setText2(String text2)
	{
		this.text2 = text2;
	}
	
	public void setStartIndex(int startIndex)
	{
		this.startIndex = startIndex;
	}
	
	public void setEndIndex(int endIndex)
	{
		this.endIndex = endIndex;
	}
	
	public int getPathIndex()
	{
		return pathIndex;
	}
	
	public void setPathIndex(int pathIndex)
	{
		this.pathIndex = pathIndex;
	}
	
	public void addNote(String key, String note)
	{
		// A null key is shown as "??", so addNote(null, "x") stores "?? - x".
		if (key == null) key = "??";
		notes.add(key + " - " + note);
	}
}
