/*
 * Request whose fields are tag 6040 set to 95 and a numeric id from a class-wide counter that
 * starts at 1, taken at construction while holding the lock on the runtime class.
 */
package jfix;

public class ReqIdField extends FixRequest {
   public ReqIdField() {
      synchronized (this.getClass()) {
         this.id = nextId++;
      }
   }

   public int getId() {
      return this.id;
   }

   @Override
   public void appendFields(StringBuffer sb) {
      this.appendField(sb, 6040, 95);
      this.appendField(sb, 6556, this.id);
   }

   private static int nextId = 1;
   private final int id;
}
