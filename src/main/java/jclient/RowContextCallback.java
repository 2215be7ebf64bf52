package jclient;

/**
 * On each layout callback, clears the values held by the row context.
 */
class RowContextCallback implements LayoutListener {

   public void process(RowContext rowContext) {
      rowContext.clearValues();
   }
}
