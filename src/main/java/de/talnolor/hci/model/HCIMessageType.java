/*
 * Maps the JSON strings UNDEF, REM and HIM to constants, through @SerializedName for Gson and
 * through fromValue for other code.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIMessageType {
   @SerializedName("UNDEF")
   UNDEF("UNDEF"),
   @SerializedName("REM")
   REM("REM"),
   @SerializedName("HIM")
   HIM("HIM");

   private static Map<String, HCIMessageType> constants = new HashMap();
   private final String value;

   private HCIMessageType(String value) {
      this.value = value;
   }

   public String toString() {
      return this.value;
   }

   /**
    * Exact lookup: "REM" gives REM, while "rem" or null throw IllegalArgumentException with the
    * key.
    */
   public static HCIMessageType fromValue(String key) {
      HCIMessageType type = constants.get(key);
      if(type == null) {
         throw new IllegalArgumentException(key);
      } else {
         return type;
      }
   }

   static {
      // Registers all three constants at class load, after their construction has finished.
      HCIMessageType[] types = values();
      int count = types.length;

      for(int i = 0; i < count; ++i) {
         HCIMessageType type = types[i];
         constants.put(type.value, type);
      }

   }
}
