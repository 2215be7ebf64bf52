/*
 * A HistoryListener that does nothing: every callback is ignored and matchesOrder returns false,
 * so it can fill a place where a listener is required but no reaction is wanted.
 */
package talrenex.history;

import jclient.Order;

public class EmptyHistoryListener implements HistoryListener {
   public void refresh() {
   }

   public void refreshFor(HistoricalInterval interval) {
   }

   public void handleOrder(Order order) {
   }

   public boolean matchesOrder(Order order) {
      return false;
   }

   public void onFinish() {
   }

   public void onStop() {
   }

   public void onStart() {
   }

   public void load() {
   }

   public void updateOrder(Order order, boolean prevState) {
   }

   public void updateOrder(Order order) {
   }

   public boolean matches(Object object) {
      // The cast still throws ClassCastException for any non-null item that is not an Order.
      return this.matchesOrder((Order)object);
   }

   public void accept(Object object) {
      this.handleOrder((Order)object);
   }
}
