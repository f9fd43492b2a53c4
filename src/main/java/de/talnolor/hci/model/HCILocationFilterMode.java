/*
 * Maps the JSON strings EXC, INC and BIT to constants, through @SerializedName for Gson and
 * through fromValue for code.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationFilterMode {
   @SerializedName("EXC")
   EXC("EXC"),
   @SerializedName("INC")
   INC("INC"),
   @SerializedName("BIT")
   BIT("BIT");

   private static Map<String, HCILocationFilterMode> constants = new HashMap();
   private final String value;

   private HCILocationFilterMode(String value) {
      this.value = value;
   }

   public String toString() {
      return this.value;
   }

   /**
    * The lookup is exact, so fromValue("INC") returns INC, while "inc" or null throws
    * IllegalArgumentException with the key as its message.
    */
   public static HCILocationFilterMode fromValue(String key) {
      HCILocationFilterMode mode = constants.get(key);
      if(mode == null) {
         throw new IllegalArgumentException(key);
      } else {
         return mode;
      }
   }

   static {
      // Runs after all three constants exist, which is why the map is filled here instead of in
      // the constructor.
      HCILocationFilterMode[] modes = values();
      int count = modes.length;

      for(int i = 0; i < count; ++i) {
         HCILocationFilterMode mode = modes[i];
         constants.put(mode.value, mode);
      }

   }
}
