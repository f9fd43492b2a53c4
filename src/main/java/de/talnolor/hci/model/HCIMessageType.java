package de.talnolor.hci.model;

import de.talnolor.a.a.c;

import java.util.HashMap;
import java.util.Map;

/**
 * UNDEF is the initial type of HCIMessage. Any string but the three listed, null included, makes
 * fromValue throw IllegalArgumentException.
 */
public enum HCIMessageType {
   @c(
      a = "UNDEF"
   )
   UNDEF("UNDEF"),
   @c(
      a = "REM"
   )
   REM("REM"),
   @c(
      a = "HIM"
   )
   HIM("HIM");

   private static Map<String, HCIMessageType> constants = new HashMap();
   private final String value;

   private HCIMessageType(String value) {
      this.value = value;
   }

   public String toString() {
      return this.value;
   }

   public static HCIMessageType fromValue(String key) {
      HCIMessageType type = constants.get(key);
      if(type == null) {
         throw new IllegalArgumentException(key);
      } else {
         return type;
      }
   }

   static {
      HCIMessageType[] types = values();
      int count = types.length;

      for(int i = 0; i < count; ++i) {
         HCIMessageType type = types[i];
         constants.put(type.value, type);
      }

   }
}
