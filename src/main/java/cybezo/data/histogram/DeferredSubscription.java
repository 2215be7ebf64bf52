package cybezo.data.histogram;

/** Subscribes a histogram dataset again once the event queue reaches it (the chart was still loading). */
public class DeferredSubscription implements Runnable {
    final PriceHistogramDataset owner;

    DeferredSubscription(PriceHistogramDataset owner) {
        this.owner = owner;
    }

    public void run() {
        PriceHistogramDataset.subscribeAgain(owner);
    }
}
