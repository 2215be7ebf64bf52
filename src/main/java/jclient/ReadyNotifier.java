package jclient;

/** Tells the waiter's listener, on the Swing thread, that the market data wait is over. */
public class ReadyNotifier implements Runnable {
    private final MarketDataWaiter waiter;

    public ReadyNotifier(MarketDataWaiter waiter) {
        this.waiter = waiter;
    }

    public void run() {
        MarketDataWaiter.listenerOf(waiter).refresh();
    }
}
