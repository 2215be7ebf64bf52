/*
 * Delayed-data policy for a histogram dataset that reports delayed data as supported and enabled
 * exactly when the dataset's contract passes the inherited isSubscribable check.
 */
package cybezo.data.histogram;

import solleza.IHmdsDataClient;

import jclient.record.DefaultDelayedPolicy;

class HistogramStateRecord extends DefaultDelayedPolicy {

    final PriceHistogramDataset owner;

    HistogramStateRecord(PriceHistogramDataset owner) {
        this.owner = owner;
    }

    @Override
    public IHmdsDataClient.DelayedState getDelayedState() {

        return isSubscribable(PriceHistogramDataset.sourceOf(owner)) ? IHmdsDataClient.DelayedState.SUPPORTED : IHmdsDataClient.DelayedState.NOT_SUPPORTED;
    }

    @Override
    public boolean isDelayedEnabled() {
        return isSubscribable(PriceHistogramDataset.sourceOf(owner));
    }
}
