/*
 * Maps eighteen JSON strings to constants of the same names, through @SerializedName for Gson and
 * through fromValue for other code. Most names join a prefix of EXCL_, DIST_ or SLCT_ with a
 * suffix PERI, STNR, ATTR, INFO or RNG. META appears only as EXCL_META and ONLY_META, and PROD
 * appears only as SLCT_PROD.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationNGrammFilterMode {
   @SerializedName("EXCL_META")
   EXCL_META("EXCL_META"),
   @SerializedName("ONLY_META")
   ONLY_META("ONLY_META"),
   @SerializedName("EXCL_PERI")
   EXCL_PERI("EXCL_PERI"),
   @SerializedName("DIST_PERI")
   DIST_PERI("DIST_PERI"),
   @SerializedName("SLCT_PERI")
   SLCT_PERI("SLCT_PERI"),
   @SerializedName("EXCL_STNR")
   EXCL_STNR("EXCL_STNR"),
   @SerializedName("DIST_STNR")
   DIST_STNR("DIST_STNR"),
   @SerializedName("SLCT_STNR")
   SLCT_STNR("SLCT_STNR"),
   @SerializedName("EXCL_ATTR")
   EXCL_ATTR("EXCL_ATTR"),
   @SerializedName("DIST_ATTR")
   DIST_ATTR("DIST_ATTR"),
   @SerializedName("SLCT_ATTR")
   SLCT_ATTR("SLCT_ATTR"),
   @SerializedName("EXCL_INFO")
   EXCL_INFO("EXCL_INFO"),
   @SerializedName("DIST_INFO")
   DIST_INFO("DIST_INFO"),
   @SerializedName("SLCT_INFO")
   SLCT_INFO("SLCT_INFO"),
   @SerializedName("SLCT_PROD")
   SLCT_PROD("SLCT_PROD"),
   @SerializedName("EXCL_RNG")
   EXCL_RNG("EXCL_RNG"),
   @SerializedName("DIST_RNG")
   DIST_RNG("DIST_RNG"),
   @SerializedName("SLCT_RNG")
   SLCT_RNG("SLCT_RNG");

   /**
    * Holds each constant's string with the constant as its value, so each lookup is a single hash
    * probe rather than a scan of all eighteen constants.
    */
   private static Map<String, HCILocationNGrammFilterMode> constants = new HashMap();
   private final String value;

   private HCILocationNGrammFilterMode(String value) {
      this.value = value;
   }

   public String toString() {
      return this.value;
   }

   /**
    * Matches the key exactly: "DIST_RNG" returns DIST_RNG, while "DIST-RNG", "dist_rng" or null
    * throw IllegalArgumentException carrying the key.
    */
   public static HCILocationNGrammFilterMode fromValue(String key) {
      HCILocationNGrammFilterMode mode = constants.get(key);
      if(mode == null) {
         throw new IllegalArgumentException(key);
      } else {
         return mode;
      }
   }

   static {
      // Runs once at class load, after every constant exists, and registers each one under its
      // string.
      HCILocationNGrammFilterMode[] modes = values();
      int count = modes.length;

      for(int i = 0; i < count; ++i) {
         HCILocationNGrammFilterMode mode = modes[i];
         constants.put(mode.value, mode);
      }

   }
}
