/*
 * Maps the JSON strings F and M to constants, through @SerializedName for Gson and through
 * fromValue for other code.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationState {
   @SerializedName("F")
   F("F"),
   @SerializedName("M")
   M("M");

   private static Map<String, HCILocationState> constants = new HashMap();
   private final String value;

   private HCILocationState(String value) {
      this.value = value;
   }

   public String toString() {
      return this.value;
   }

   /**
    * Exact, case-sensitive lookup: "F" gives F, while "f" or null throw IllegalArgumentException.
    */
   public static HCILocationState fromValue(String key) {
      HCILocationState state = constants.get(key);
      if(state == null) {
         throw new IllegalArgumentException(key);
      } else {
         return state;
      }
   }

   static {
      // Filled after both constants are built, because enum static fields are not set while the
      // constructor runs.
      HCILocationState[] states = values();
      int count = states.length;

      for(int i = 0; i < count; ++i) {
         HCILocationState state = states[i];
         constants.put(state.value, state);
      }

   }
}
