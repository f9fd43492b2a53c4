package de.talnolor.hci.model;

import de.talnolor.a.a.c;

import java.util.HashMap;
import java.util.Map;

/**
 * fromValue is the inverse of toString, so fromValue(U.toString()) returns U.
 */
public enum HCILocationMatchState {
   @c(
      a = "U"
   )
   U("U"),
   @c(
      a = "I"
   )
   I("I"),
   @c(
      a = "F"
   )
   F("F"),
   @c(
      a = "L"
   )
   L("L"),
   @c(
      a = "M"
   )
   M("M");

   private static Map<String, HCILocationMatchState> constants = new HashMap();
   private final String value;

   private HCILocationMatchState(String value) {
      this.value = value;
   }

   public String toString() {
      return this.value;
   }

   /**
    * Unknown keys, lower-case letters and null all throw IllegalArgumentException.
    */
   public static HCILocationMatchState fromValue(String key) {
      HCILocationMatchState state = constants.get(key);
      if(state == null) {
         throw new IllegalArgumentException(key);
      } else {
         return state;
      }
   }

   static {
      HCILocationMatchState[] states = values();
      int count = states.length;

      for(int i = 0; i < count; ++i) {
         HCILocationMatchState state = states[i];
         constants.put(state.value, state);
      }

   }
}
