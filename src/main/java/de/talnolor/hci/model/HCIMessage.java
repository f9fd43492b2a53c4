/*
 * Holds a message entry for Gson as lists of HCIMessageContentType and HCIMessageFormatType
 * values, a HCIColor, a HCIMessageType, two int fields and a HCIMessageDisplayType. Its
 * constructor sets the defaults, and because Gson creates instances through it, fields missing
 * from the JSON keep those values. Nothing else runs beyond getters and setters.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIMessage {
   @Expose
   private List<HCIMessageContentType> cntL = new ArrayList();
   /**
    * Has no default, so it stays null until it is set or read from JSON.
    */
   @Expose
   private HCIColor txtC;
   @Expose
   private List<HCIMessageFormatType> frmL = new ArrayList();
   @DefaultValue("UNDEF")
   @Expose
   private HCIMessageType type;
   @DefaultValue("-1")
   @Expose
   private int himX;
   @DefaultValue("-1")
   @Expose
   private int remX;
   @DefaultValue("U")
   @Expose
   private HCIMessageDisplayType dspl;

   /**
    * Assigns UNDEF, -1, -1 and U here, while the two lists get their empty values from their
    * initializers.
    */
   public HCIMessage() {
      this.type = HCIMessageType.UNDEF;
      this.himX = -1;
      this.remX = -1;
      this.dspl = HCIMessageDisplayType.U;
   }

   public HCIMessageType getType() {
      return this.type;
   }

   public void setType(HCIMessageType type) {
      this.type = type;
   }

   public int getHimX() {
      return this.himX;
   }

   public void setHimX(int himX) {
      this.himX = himX;
   }

   public int getRemX() {
      return this.remX;
   }

   public void setRemX(int remX) {
      this.remX = remX;
   }

   /**
    * Both list getters return the stored list itself, so changes made through them change this
    * message.
    */
   public List<HCIMessageContentType> getCntL() {
      return this.cntL;
   }

   public void setCntL(List<HCIMessageContentType> cntL) {
      this.cntL = cntL;
   }

   public List<HCIMessageFormatType> getFrmL() {
      return this.frmL;
   }

   public void setFrmL(List<HCIMessageFormatType> frmL) {
      this.frmL = frmL;
   }

   public HCIMessageDisplayType getDspl() {
      return this.dspl;
   }

   public void setDspl(HCIMessageDisplayType dspl) {
      this.dspl = dspl;
   }

   public HCIColor getTxtC() {
      return this.txtC;
   }

   public void setTxtC(HCIColor txtC) {
      this.txtC = txtC;
   }
}
