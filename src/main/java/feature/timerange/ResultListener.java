package feature.timerange;

/**
 * Listener for an asynchronously delivered trading schedule
 *
 */
public interface ResultListener {
    /**
     * A shared listener that ignores every call, for callers that need no results.
     */
    public static final ResultListener NO_OP = new NoOpListener();

    void onResult(TradingSchedule result);

    void onComplete();
}
