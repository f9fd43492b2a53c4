/*
 * Carries one location filter for Gson: a type, a mode, a string value and an optional nested
 * HCILocationNGrammFilter. The class and every field need Gson version 1.07 or higher.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.07)
public class HCILocationFilter {
   @Expose
   @Since(1.07)
   private HCILocationFilterType type;
   @Expose
   @Since(1.07)
   private HCILocationFilterMode mode;
   @Expose
   @Since(1.07)
   private String value;
   /**
    * Has no initializer, so it stays null unless it is set or present in the JSON.
    */
   @Expose
   @Since(1.07)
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
