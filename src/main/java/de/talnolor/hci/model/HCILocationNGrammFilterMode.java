package de.talnolor.hci.model;

import de.talnolor.a.a.c;

import java.util.HashMap;
import java.util.Map;

/**
 * Eighteen constants whose wire strings equal their names. Most come as EXCL_, DIST_ and SLCT_
 * triples over one subject. SLCT_PROD has no partners, and the META pair uses EXCL_ and ONLY_.
 */
public enum HCILocationNGrammFilterMode {
   @c(
      a = "EXCL_META"
   )
   EXCL_META("EXCL_META"),
   @c(
      a = "ONLY_META"
   )
   ONLY_META("ONLY_META"),
   @c(
      a = "EXCL_PERI"
   )
   EXCL_PERI("EXCL_PERI"),
   @c(
      a = "DIST_PERI"
   )
   DIST_PERI("DIST_PERI"),
   @c(
      a = "SLCT_PERI"
   )
   SLCT_PERI("SLCT_PERI"),
   @c(
      a = "EXCL_STNR"
   )
   EXCL_STNR("EXCL_STNR"),
   @c(
      a = "DIST_STNR"
   )
   DIST_STNR("DIST_STNR"),
   @c(
      a = "SLCT_STNR"
   )
   SLCT_STNR("SLCT_STNR"),
   @c(
      a = "EXCL_ATTR"
   )
   EXCL_ATTR("EXCL_ATTR"),
   @c(
      a = "DIST_ATTR"
   )
   DIST_ATTR("DIST_ATTR"),
   @c(
      a = "SLCT_ATTR"
   )
   SLCT_ATTR("SLCT_ATTR"),
   @c(
      a = "EXCL_INFO"
   )
   EXCL_INFO("EXCL_INFO"),
   @c(
      a = "DIST_INFO"
   )
   DIST_INFO("DIST_INFO"),
   @c(
      a = "SLCT_INFO"
   )
   SLCT_INFO("SLCT_INFO"),
   @c(
      a = "SLCT_PROD"
   )
   SLCT_PROD("SLCT_PROD"),
   @c(
      a = "EXCL_RNG"
   )
   EXCL_RNG("EXCL_RNG"),
   @c(
      a = "DIST_RNG"
   )
   DIST_RNG("DIST_RNG"),
   @c(
      a = "SLCT_RNG"
   )
   SLCT_RNG("SLCT_RNG");

   private static Map<String, HCILocationNGrammFilterMode> constants = new HashMap();
   private final String value;

   private HCILocationNGrammFilterMode(String value) {
      this.value = value;
   }

   public String toString() {
      return this.value;
   }

   /**
    * Case-sensitive: "SLCT_RNG" resolves, while "slct_rng" or null throw IllegalArgumentException.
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
      HCILocationNGrammFilterMode[] modes = values();
      int count = modes.length;

      for(int i = 0; i < count; ++i) {
         HCILocationNGrammFilterMode mode = modes[i];
         constants.put(mode.value, mode);
      }

   }
}
