package de.talnolor.hci.model;

import de.talnolor.a.a.c;

import java.util.HashMap;
import java.util.Map;

/**
 * ALL, not U, is the initial type of HCILocation. fromValue matches the whole string exactly, so
 * "SA" gives SA and "sa" throws IllegalArgumentException.
 */
public enum HCILocationType {
   @c(
      a = "U"
   )
   U("U"),
   @c(
      a = "ALL"
   )
   ALL("ALL"),
   @c(
      a = "S"
   )
   S("S"),
   @c(
      a = "A"
   )
   A("A"),
   @c(
      a = "P"
   )
   P("P"),
   @c(
      a = "C"
   )
   C("C"),
   @c(
      a = "SA"
   )
   SA("SA"),
   @c(
      a = "SP"
   )
   SP("SP"),
   @c(
      a = "AP"
   )
   AP("AP");

   private static Map<String, HCILocationType> constants = new HashMap();
   private final String value;

   private HCILocationType(String value) {
      this.value = value;
   }

   public String toString() {
      return this.value;
   }

   public static HCILocationType fromValue(String key) {
      HCILocationType type = constants.get(key);
      if(type == null) {
         throw new IllegalArgumentException(key);
      } else {
         return type;
      }
   }

   static {
      HCILocationType[] types = values();
      int count = types.length;

      for(int i = 0; i < count; ++i) {
         HCILocationType type = types[i];
         constants.put(type.value, type);
      }

   }
}
