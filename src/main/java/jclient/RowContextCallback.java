/*
 * Clears the row context's values each time a layout is applied.
 */
package jclient;

class RowContextCallback implements LayoutListener {

   public void applyLayout(RowContext rowContext) {
      rowContext.clearValues();
   }
}
