package feature.roe;

/**
 * Which contracts the rapid order entry looks up for a symbol.
 */
public enum SpeedType {
    OPTIONS(true, false),
    STOCKS_OPTIONS(true, false),
    FUTURES(false, true);

    private final boolean options;
    private final boolean futures;

    SpeedType(boolean options, boolean futures) {
        this.options = options;
        this.futures = futures;
    }

    public boolean supportOptions() {
        return options;
    }

    public boolean supportFutures() {
        return futures;
    }
}
