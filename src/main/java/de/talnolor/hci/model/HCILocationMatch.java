/*
 * Groups a HCILocationField, a HCILocationMatchState and a list of HCILocation objects for Gson,
 * with defaults set in the constructor.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCILocationMatch {
   @Expose
   private HCILocationField field;
   @DefaultValue("U")
   @Expose
   private HCILocationMatchState state;
   @Expose
   private List<HCILocation> locL;

   public HCILocationMatch() {
      this.state = HCILocationMatchState.U;
      this.locL = new ArrayList();
   }

   public HCILocationField getField() {
      return this.field;
   }

   public void setField(HCILocationField field) {
      this.field = field;
   }

   public HCILocationMatchState getState() {
      return this.state;
   }

   public void setState(HCILocationMatchState state) {
      this.state = state;
   }

   /**
    * Returns the stored list itself, so adding to it changes this match.
    */
   public List<HCILocation> getLocL() {
      return this.locL;
   }

   public void setLocL(List<HCILocation> locL) {
      this.locL = locL;
   }
}
