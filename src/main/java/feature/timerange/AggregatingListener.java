package feature.timerange;

import jclient.Contract2;

/**
 * Merges the schedules received for all legs of a combo and passes the result on
 */
class AggregatingListener implements ResultListener {
    public static final TradingSchedule EMPTY = TradingSchedule.createEmpty();

    private final SubscriptionListener callback;

    private TradingSchedule accumulated = null;
    private final int legCount;
    private int receivedCount = 0;
    private boolean completed = false;

    public AggregatingListener(Contract2 combo, SubscriptionListener callback) {
        this.callback = callback;
        this.legCount = combo.getLegs().size();
    }

    public void onResult(TradingSchedule result) {
        // Each result is merged into the running schedule; the callback fires once, when the count
        // reaches legCount, and never for a combo with no legs.
        accumulated = accumulated == null ? result : TradingSchedule.merge(result, accumulated);
        if (++receivedCount == legCount) {
            callback.onSchedule(accumulated);
            completed = true;
        }
    }

    public void onComplete() {
        // Sends EMPTY at most once, and only if the merged schedule was not already delivered.
        if (!completed) {
            callback.onSchedule(EMPTY);
            completed = true;
        }
    }
}
