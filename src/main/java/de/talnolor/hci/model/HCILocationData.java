/*
 * Pairs an HCILocation with date and time strings and a HCILocationDataType for Gson. The class
 * and every field carry @Since(1.1), so Gson set below 1.1 leaves the whole type out of its
 * output.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.1)
public class HCILocationData {
   @Expose
   @Since(1.1)
   private HCILocation loc;
   @Expose
   @Since(1.1)
   private String date;
   @Expose
   @Since(1.1)
   private String time;
   /**
    * Defaults to DEP, so JSON without a type field reads back as DEP.
    */
   @Expose
   @Since(1.1)
   private HCILocationDataType type = HCILocationDataType.DEP;

   public HCILocation getLoc() {
      return this.loc;
   }

   public void setLoc(HCILocation loc) {
      this.loc = loc;
   }

   public String getDate() {
      return this.date;
   }

   public void setDate(String date) {
      this.date = date;
   }

   public String getTime() {
      return this.time;
   }

   public void setTime(String time) {
      this.time = time;
   }

   public HCILocationDataType getType() {
      return this.type;
   }

   public void setType(HCILocationDataType type) {
      this.type = type;
   }
}
