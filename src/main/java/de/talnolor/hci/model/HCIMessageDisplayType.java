/*
 * Maps the JSON strings U, HIDE, COL and EXP to constants, through @SerializedName for Gson and
 * through fromValue for other code.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIMessageDisplayType {
   @SerializedName("U")
   U("U"),
   @SerializedName("HIDE")
   HIDE("HIDE"),
   @SerializedName("COL")
   COL("COL"),
   @SerializedName("EXP")
   EXP("EXP");

   private static Map<String, HCIMessageDisplayType> constants = new HashMap();
   private final String value;

   private HCIMessageDisplayType(String value) {
      this.value = value;
   }

   public String toString() {
      return this.value;
   }

   /**
    * Exact match only: "COL" returns COL, while "col", "COLLAPSE" or null throw
    * IllegalArgumentException carrying the key.
    */
   public static HCIMessageDisplayType fromValue(String key) {
      HCIMessageDisplayType type = constants.get(key);
      if(type == null) {
         throw new IllegalArgumentException(key);
      } else {
         return type;
      }
   }

   static {
      // Runs once at class load, after the four constants are built, and registers each one under
      // its string.
      HCIMessageDisplayType[] types = values();
      int count = types.length;

      for(int i = 0; i < count; ++i) {
         HCIMessageDisplayType type = types[i];
         constants.put(type.value, type);
      }

   }
}
