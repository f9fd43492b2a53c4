package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

import java.util.ArrayList;
import java.util.List;

/**
 * locFltrL starts empty, while loc and field start null.
 */
public class HCILocationInput {
   @b
   @d(a = 1.07)
   private List<HCILocationFilter> locFltrL = new ArrayList();
   @b
   private HCILocation loc;
   @b
   private HCILocationField field;
   /**
    * Starts at 25. setMaxLoc accepts any int, zero and negatives included, with no check.
    */
   @b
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
