/*
 * Maps the JSON strings UNDEF, I, T and U to constants, through @SerializedName for Gson and
 * through fromValue for other code.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIMessageContentType {
   @SerializedName("UNDEF")
   UNDEF("UNDEF"),
   @SerializedName("I")
   I("I"),
   @SerializedName("T")
   T("T"),
   @SerializedName("U")
   U("U");

   private static Map<String, HCIMessageContentType> constants = new HashMap();
   private final String value;

   private HCIMessageContentType(String value) {
      this.value = value;
   }

   public String toString() {
      return this.value;
   }

   /**
    * Lookup is exact: "T" gives T, while "t", "UNDEFINED" or null throw IllegalArgumentException
    * naming the key.
    */
   public static HCIMessageContentType fromValue(String key) {
      HCIMessageContentType type = constants.get(key);
      if(type == null) {
         throw new IllegalArgumentException(key);
      } else {
         return type;
      }
   }

   static {
      // Filled at class load after the four constants exist, which a constructor could not do
      // because the map is still unset then.
      HCIMessageContentType[] types = values();
      int count = types.length;

      for(int i = 0; i < count; ++i) {
         HCIMessageContentType type = types[i];
         constants.put(type.value, type);
      }

   }
}
