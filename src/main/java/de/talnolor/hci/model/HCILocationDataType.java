/*
 * Maps the JSON strings ARR and DEP to constants, through @SerializedName for Gson and through
 * fromValue for other code.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import java.util.HashMap;
import java.util.Map;

@Since(1.1)
public enum HCILocationDataType {
   @SerializedName("ARR")
   ARR("ARR"),
   @SerializedName("DEP")
   DEP("DEP");

   private static Map<String, HCILocationDataType> constants = new HashMap();
   private final String value;

   private HCILocationDataType(String value) {
      this.value = value;
   }

   public String toString() {
      return this.value;
   }

   /**
    * Matches the key exactly, case included: "DEP" gives DEP, while "dep", null or any other key
    * throws IllegalArgumentException.
    */
   public static HCILocationDataType fromValue(String key) {
      HCILocationDataType type = constants.get(key);
      if(type == null) {
         throw new IllegalArgumentException(key);
      } else {
         return type;
      }
   }

   static {
      // The map is filled here and not in the constructor, because an enum's static fields are not
      // yet set while its constants are being built.
      HCILocationDataType[] types = values();
      int count = types.length;

      for(int i = 0; i < count; ++i) {
         HCILocationDataType type = types[i];
         constants.put(type.value, type);
      }

   }
}
