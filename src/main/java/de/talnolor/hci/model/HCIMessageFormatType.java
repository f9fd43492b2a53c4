package de.talnolor.hci.model;

import de.talnolor.a.a.c;

import java.util.HashMap;
import java.util.Map;

/**
 * Shares the strings "I" and "U" with HCIMessageContentType. Each enum has its own map, so
 * fromValue returns only constants of this type.
 */
public enum HCIMessageFormatType {
   @c(
      a = "N"
   )
   N("N"),
   @c(
      a = "B"
   )
   B("B"),
   @c(
      a = "I"
   )
   I("I"),
   @c(
      a = "U"
   )
   U("U");

   private static Map<String, HCIMessageFormatType> constants = new HashMap();
   private final String value;

   private HCIMessageFormatType(String value) {
      this.value = value;
   }

   public String toString() {
      return this.value;
   }

   public static HCIMessageFormatType fromValue(String key) {
      HCIMessageFormatType type = constants.get(key);
      if(type == null) {
         throw new IllegalArgumentException(key);
      } else {
         return type;
      }
   }

   static {
      HCIMessageFormatType[] types = values();
      int count = types.length;

      for(int i = 0; i < count; ++i) {
         HCIMessageFormatType type = types[i];
         constants.put(type.value, type);
      }

   }
}
