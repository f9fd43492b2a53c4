/*
 * Maps six JSON strings, from PROD to PLATF, to constants, through @SerializedName for Gson and
 * through fromValue for code, where each constant's toString gives back its string.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationFilterType {
   @SerializedName("PROD")
   PROD("PROD"),
   @SerializedName("ATTRP")
   ATTRP("ATTRP"),
   @SerializedName("ATTRL")
   ATTRL("ATTRL"),
   @SerializedName("META")
   META("META"),
   @SerializedName("NGR")
   NGR("NGR"),
   @SerializedName("PLATF")
   PLATF("PLATF");

   private static Map<String, HCILocationFilterType> constants = new HashMap();
   private final String value;

   private HCILocationFilterType(String value) {
      this.value = value;
   }

   public String toString() {
      return this.value;
   }

   /**
    * Looks the key up exactly: fromValue("NGR") returns NGR, while "ngr", an empty string or null
    * throw IllegalArgumentException.
    */
   public static HCILocationFilterType fromValue(String key) {
      HCILocationFilterType type = constants.get(key);
      if(type == null) {
         throw new IllegalArgumentException(key);
      } else {
         return type;
      }
   }

   static {
      // Fills the lookup map once at class load from values(), which holds all six constants by
      // this point.
      HCILocationFilterType[] types = values();
      int count = types.length;

      for(int i = 0; i < count; ++i) {
         HCILocationFilterType type = types[i];
         constants.put(type.value, type);
      }

   }
}
