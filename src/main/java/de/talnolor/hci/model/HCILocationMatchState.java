/*
 * Maps the JSON strings U, I, F, L and M to constants, through @SerializedName for Gson and
 * through fromValue for other code.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationMatchState {
   @SerializedName("U")
   U("U"),
   @SerializedName("I")
   I("I"),
   @SerializedName("F")
   F("F"),
   @SerializedName("L")
   L("L"),
   @SerializedName("M")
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
    * Exact lookup: "M" gives M, while "m", "X" or null throw IllegalArgumentException naming the
    * key.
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
      // Static block that runs after the five constants are built, so values() is complete when
      // the map is filled.
      HCILocationMatchState[] states = values();
      int count = states.length;

      for(int i = 0; i < count; ++i) {
         HCILocationMatchState state = states[i];
         constants.put(state.value, state);
      }

   }
}
