package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIMessageFormatType {
   @SerializedName("N")
   N("N"),
   @SerializedName("B")
   B("B"),
   @SerializedName("I")
   I("I"),
   @SerializedName("U")
   U("U");

   private static Map<String, HCIMessageFormatType> constants = new HashMap();
   private final String value;

   private HCIMessageFormatType(String value) {
      this.value = value;
   }

   public String toString() {
      return this.value;
   }

   /**
    * Case-sensitive lookup: "B" gives B, while "b", an empty string or null throw
    * IllegalArgumentException.
    */
   public static HCIMessageFormatType fromValue(String key) {
      HCIMessageFormatType type = constants.get(key);
      if(type == null) {
         throw new IllegalArgumentException(key);
      } else {
         return type;
      }
   }

   static {
      // Fills the map from values() at class load, when all four constants already exist.
      HCIMessageFormatType[] types = values();
      int count = types.length;

      for(int i = 0; i < count; ++i) {
         HCIMessageFormatType type = types[i];
         constants.put(type.value, type);
      }

   }
}
