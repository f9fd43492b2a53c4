/*
 * Describes the nested filter that HCILocationFilter carries, as a HCILocationNGrammFilterMode
 * type plus an attribute string, an HCICoord, a maxDist, startIds and endIds strings and an fTxt
 * string. The class and every field need Gson version 1.07 or higher, and each field has only a
 * getter and setter.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.07)
public class HCILocationNGrammFilter {
   @Expose
   @Since(1.07)
   private HCILocationNGrammFilterMode type;
   @Expose
   @Since(1.07)
   private String attr;
   @Expose
   @Since(1.07)
   private HCICoord crd;
   @DefaultValue("0")
   @Expose
   @Since(1.07)
   private int maxDist = 0;
   /**
    * startIds and endIds are single strings rather than lists, and nothing in this class splits or
    * checks them.
    */
   @Expose
   @Since(1.07)
   private String startIds;
   @Expose
   @Since(1.07)
   private String endIds;
   @Expose
   @Since(1.07)
   private String fTxt;

   public HCILocationNGrammFilterMode getType() {
      return this.type;
   }

   public void setType(HCILocationNGrammFilterMode type) {
      this.type = type;
   }

   public String getAttr() {
      return this.attr;
   }

   public void setAttr(String attr) {
      this.attr = attr;
   }

   public HCICoord getCrd() {
      return this.crd;
   }

   public void setCrd(HCICoord crd) {
      this.crd = crd;
   }

   public int getMaxDist() {
      return this.maxDist;
   }

   public void setMaxDist(int maxDist) {
      this.maxDist = maxDist;
   }

   public String getStartIds() {
      return this.startIds;
   }

   public void setStartIds(String startIds) {
      this.startIds = startIds;
   }

   public String getEndIds() {
      return this.endIds;
   }

   public void setEndIds(String endIds) {
      this.endIds = endIds;
   }

   /**
    * The accessors are named FTxt while the field, and so the JSON key, stays fTxt.
    */
   public String getFTxt() {
      return this.fTxt;
   }

   public void setFTxt(String fTxt) {
      this.fTxt = fTxt;
   }
}
