/*
 * Request carrying a caller's value under tag 6096, with tag 6040 set to 23 and tag 11 holding an
 * id string from a class-wide counter that starts at 0.
 */
package jfix;

public class ReqIdValueField extends FixRequest {
   public ReqIdValueField(String value) {
      this.id = createId();
      this.value = value;
   }

   public String getId() {
      return this.id;
   }

   public String getValue() {
      return this.value;
   }

   @Override
   public void appendFields(StringBuffer sb) {
      this.appendField(sb, 6040, 23);
      this.appendField(sb, 11, this.id);
      this.appendField(sb, 6096, this.value);
   }

   /**
    * Turns the current counter value into its decimal text, so 0 becomes "0", then advances the
    * counter.
    */
   private static String createId() {
      return "" + nextId++;
   }

   private static int nextId = 0;
   private final String id;
   private final String value;
}
