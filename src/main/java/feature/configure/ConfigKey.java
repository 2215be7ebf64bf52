/*
 * Keeps a '#'-separated key whole and takes the part after its last '#' as the title, e.g. "A#B#C"
 * gives "C"; a null key gets the title "NULL".
 */
package feature.configure;

class ConfigKey implements Named {
   private static final String NULL_VALUE = "NULL";
   private final String shortName;
   private final String fullName;

   public String getKey() {
      return this.fullName;
   }

   public String getTitle() {
      return this.shortName;
   }

   public ConfigKey(String fullkey) {
      int index = fullkey != null ? fullkey.lastIndexOf("#") : 0;
      this.shortName = fullkey == null ? NULL_VALUE : fullkey.substring(index != -1 ? index + 1 : 0);
      this.fullName = fullkey;
   }
}
