package jclient;

/** Runs the algo step of a restored order once it is shown. */
class OrderUpdateTask implements Runnable {
    final OrderProcessor owner;
    final Order order;

    OrderUpdateTask(OrderProcessor owner, Order order) {
        this.owner = owner;
        this.order = order;
    }

    public void run() {
        OrderProcessor.delegateOrderUpdate(owner, order);
    }
}
