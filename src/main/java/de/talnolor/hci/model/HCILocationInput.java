/*
 * Bundles a location request for Gson: an HCILocation, a HCILocationField, a list of
 * HCILocationFilter objects and an int maxLoc, each with a plain getter and setter.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

public class HCILocationInput {
   /**
    * Empty by default, and when Gson is set below 1.07 it skips this field, so the list stays
    * empty.
    */
   @Expose
   @Since(1.07)
   private List<HCILocationFilter> locFltrL = new ArrayList();
   @Expose
   private HCILocation loc;
   @Expose
   private HCILocationField field;
   /**
    * Starts at 25, and Gson keeps that value when the JSON has no maxLoc.
    */
   @Expose
   private int maxLoc = 25;

   public HCILocationField getField() {
      return this.field;
   }

   public void setField(HCILocationField field) {
      this.field = field;
   }

   public HCILocation getLoc() {
      return this.loc;
   }

   public void setLoc(HCILocation loc) {
      this.loc = loc;
   }

   public int getMaxLoc() {
      return this.maxLoc;
   }

   public void setMaxLoc(int maxLoc) {
      this.maxLoc = maxLoc;
   }

   public List<HCILocationFilter> getLocFltrL() {
      return this.locFltrL;
   }

   public void setLocFltrL(List<HCILocationFilter> locFltrL) {
      this.locFltrL = locFltrL;
   }
}
