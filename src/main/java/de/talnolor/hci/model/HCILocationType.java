/*
 * Maps nine JSON strings, U, ALL, S, A, P, C, SA, SP and AP, to constants, through @SerializedName
 * for Gson and through fromValue for other code.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationType {
   @SerializedName("U")
   U("U"),
   /**
    * HCILocation uses ALL, not U, as its default type.
    */
   @SerializedName("ALL")
   ALL("ALL"),
   @SerializedName("S")
   S("S"),
   @SerializedName("A")
   A("A"),
   @SerializedName("P")
   P("P"),
   @SerializedName("C")
   C("C"),
   @SerializedName("SA")
   SA("SA"),
   @SerializedName("SP")
   SP("SP"),
   @SerializedName("AP")
   AP("AP");

   private static Map<String, HCILocationType> constants = new HashMap();
   private final String value;

   private HCILocationType(String value) {
      this.value = value;
   }

   public String toString() {
      return this.value;
   }

   /**
    * Only exact keys match: "SA" gives SA, while "sa", "S A" or null throw
    * IllegalArgumentException with the key as its message.
    */
   public static HCILocationType fromValue(String key) {
      HCILocationType type = constants.get(key);
      if(type == null) {
         throw new IllegalArgumentException(key);
      } else {
         return type;
      }
   }

   static {
      // Registers every constant by its string once at class load, when values() already holds all
      // nine.
      HCILocationType[] types = values();
      int count = types.length;

      for(int i = 0; i < count; ++i) {
         HCILocationType type = types[i];
         constants.put(type.value, type);
      }

   }
}
