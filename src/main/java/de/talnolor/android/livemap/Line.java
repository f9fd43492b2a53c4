/*
 * Holds one transit line's name, display colour, the routes it runs on and the single bit that
 * marks it in the manager's line masks.
 */
package de.talnolor.android.livemap;

import java.util.Hashtable;

public class Line {

  private String           name;
  private int              color;
  private Hashtable<String, Route> routes = new Hashtable<String, Route>();
  private long             bit;

  public Line(String name, int color) {
    this.name = name;
    this.color = color;
  }

  public void addRoute(Route route) {
    // The key joins the start station's name with the string form of the end, so a later route
    // with the same key replaces the earlier one.
    routes.put(route.getStart().getName() + route.getEnd(), route);
  }

  public void setBit(long bit) {
    this.bit = bit;
  }

  public long getBit() {
    return bit;
  }

  public String getName() {
    return name;
  }

  public int getColor() {
    return color;
  }

}
