package jclient;

import trader.order.OrderCallback;

/** Makes the restored order for its contract on the event thread. */
class NewOrderTask implements Runnable {
    final OrderProcessor owner;
    final Contract2 contract;
    final OrderCallback callback;

    NewOrderTask(OrderProcessor owner, Contract2 contract, OrderCallback callback) {
        this.owner = owner;
        this.contract = contract;
        this.callback = callback;
    }

    public void run() {
        OrderProcessor.delegateNewOrder(owner, contract, callback);
    }
}
