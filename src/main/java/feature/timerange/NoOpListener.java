package feature.timerange;

/**
 * Both methods do nothing; ResultListener.NO_OP holds one shared instance.
 */
class NoOpListener implements ResultListener {
    public void onResult(TradingSchedule result) { /* no op */ }

    public void onComplete() { /* no op */ }
}
