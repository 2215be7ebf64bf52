/*
 * Waits for one order id. When an update arrives for the matching order, it detaches itself from
 * the tracker and hands the order to its callback.
 */
package jclient;

class OrderCompletionListener implements OrderListener {
   
    final long orderId;
    final OrderCallback callback;
    final OrderTracker owner;
    
    OrderCompletionListener( OrderTracker owner, long orderId, OrderCallback callback) {
        this.owner = owner;
        this.orderId = orderId;
        this.callback = callback;
    }
    
    public void onOrderUpdate(Order ord, boolean isPending) {
        // Orders without an id are skipped. Removal comes before the callback, so the listener is
        // detached even if the callback throws.
        if( ord.getOrderId() != null && ord.getOrderId().getValue() == orderId) {
            owner.removeListener(this);
            callback.onOrder( ord);
        }
    }

   public void onOrderAdded(Order ord) {}
   public void onReset() {}
}
