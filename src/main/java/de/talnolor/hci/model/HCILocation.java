/*
 * Holds one location record as a bean that Gson maps to and from JSON by its field names, with a
 * getter and setter per field and no other logic. Fields marked @Since are skipped in both
 * directions when Gson is set to a lower version. A field missing from the JSON keeps its
 * initializer, because Gson builds the object through the implicit no-argument constructor.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

public class HCILocation {
   @Expose
   private String extId;
   /**
    * Starts as an empty list rather than null, so when Gson is set below 1.08 and skips this
    * field, callers still get an empty list.
    */
   @Expose
   @Since(1.08)
   private List<HCICoord> crdAltL = new ArrayList<>();
   @Expose
   private HCICoord crd;
   @Expose
   @Since(1.07)
   private List<Integer> pRefL = new ArrayList<>();
   @Expose
   private String lid;
   @Expose
   @Since(1.07)
   private List<Integer> rRefL = new ArrayList<>();
   @DefaultValue("0")
   @Expose
   private int wt = 0;
   @DefaultValue("ALL")
   @Expose
   private HCILocationType type = HCILocationType.ALL;
   @DefaultValue("0")
   @Expose
   private int dist = 0;
   @DefaultValue("F")
   @Expose
   private HCILocationState state = HCILocationState.F;
   @DefaultValue("0")
   @Expose
   private int pCls = 0;
   /**
    * Starts at -1, while the other int fields start at 0.
    */
   @DefaultValue("-1")
   @Expose
   private int icoX = -1;
   @Expose
   private String name;
   @Expose
   @Since(1.1)
   private boolean meta = false;

   public String getLid() {
      return this.lid;
   }

   public void setLid(String lid) {
      this.lid = lid;
   }

   public HCILocationType getType() {
      return this.type;
   }

   public void setType(HCILocationType type) {
      this.type = type;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public int getIcoX() {
      return this.icoX;
   }

   public void setIcoX(int icoX) {
      this.icoX = icoX;
   }

   public String getExtId() {
      return this.extId;
   }

   public void setExtId(String extId) {
      this.extId = extId;
   }

   public HCILocationState getState() {
      return this.state;
   }

   public void setState(HCILocationState state) {
      this.state = state;
   }

   public HCICoord getCrd() {
      return this.crd;
   }

   public void setCrd(HCICoord crd) {
      this.crd = crd;
   }

   /**
    * The list getters return the stored list itself, so changes made through it show up in this
    * object.
    */
   public List<HCICoord> getCrdAltL() {
      return this.crdAltL;
   }

   public void setCrdAltL(List<HCICoord> crdAltL) {
      this.crdAltL = crdAltL;
   }

   public boolean isMeta() {
      return this.meta;
   }

   public void setMeta(boolean meta) {
      this.meta = meta;
   }

   public int getPCls() {
      return this.pCls;
   }

   public void setPCls(int pCls) {
      this.pCls = pCls;
   }

   public List<Integer> getPRefL() {
      return this.pRefL;
   }

   public void setPRefL(List<Integer> pRefL) {
      this.pRefL = pRefL;
   }

   public int getWt() {
      return this.wt;
   }

   public void setWt(int wt) {
      this.wt = wt;
   }

   public int getDist() {
      return this.dist;
   }

   public void setDist(int dist) {
      this.dist = dist;
   }

   public List<Integer> getRRefL() {
      return this.rRefL;
   }

   public void setRRefL(List<Integer> rRefL) {
      this.rRefL = rRefL;
   }
}
