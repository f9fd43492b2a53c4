package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

/**
 * All four fields start null. Nothing here ties ngramm to type NGR or checks value against mode.
 */
@d(a = 1.07)
public class HCILocationFilter {
   @b
   @d(a = 1.07)
   private HCILocationFilterType type;
   @b
   @d(a = 1.07)
   private HCILocationFilterMode mode;
   @b
   @d(a = 1.07)
   private String value;
   @b
   @d(a = 1.07)
   private HCILocationNGrammFilter ngramm;

   public HCILocationFilterType getType() {
      return this.type;
   }

   public void setType(HCILocationFilterType type) {
      this.type = type;
   }

   public HCILocationFilterMode getMode() {
      return this.mode;
   }

   public void setMode(HCILocationFilterMode mode) {
      this.mode = mode;
   }

   public String getValue() {
      return this.value;
   }

   public void setValue(String value) {
      this.value = value;
   }

   public HCILocationNGrammFilter getNgramm() {
      return this.ngramm;
   }

   public void setNgramm(HCILocationNGrammFilter ngramm) {
      this.ngramm = ngramm;
   }
}
