/*
 * Maps the JSON strings S, D and V to constants, by @SerializedName when Gson reads or writes and
 * by fromValue elsewhere.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationField {
   @SerializedName("S")
   S("S"),
   @SerializedName("D")
   D("D"),
   @SerializedName("V")
   V("V");

   private static Map<String, HCILocationField> constants = new HashMap();
   private final String value;

   private HCILocationField(String value) {
      this.value = value;
   }

   /**
    * Returns the wire string, so fromValue(x.toString()) gives back the same constant x.
    */
   public String toString() {
      return this.value;
   }

   /**
    * A key that is unknown, cased differently or null has no entry, so this raises
    * IllegalArgumentException carrying the key.
    */
   public static HCILocationField fromValue(String key) {
      HCILocationField field = constants.get(key);
      if(field == null) {
         throw new IllegalArgumentException(key);
      } else {
         return field;
      }
   }

   static {
      HCILocationField[] fields = values();
      int count = fields.length;

      for(int i = 0; i < count; ++i) {
         HCILocationField field = fields[i];
         constants.put(field.value, field);
      }

   }
}
