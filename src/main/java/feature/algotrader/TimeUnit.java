package feature.algotrader;

/**
 * Units of time a period is counted in, each with its length.
 */
public enum TimeUnit {
    SECONDS(1000L),
    MINUTES(60L * 1000L),
    HOURS(60L * 60L * 1000L),
    DAYS(24L * 60L * 60L * 1000L),
    WEEKS(7L * 24L * 60L * 60L * 1000L),
    MONTHS(30L * 24L * 60L * 60L * 1000L),
    YEARS(365L * 24L * 60L * 60L * 1000L);

    private final long millis;

    private TimeUnit(long millis) {
        this.millis = millis;
    }

    public long durationInMillis() {
        return millis;
    }

    /**
     * The unit the duration is one of, or else the largest unit it is a whole number of.
     */
    public static TimeUnit getFromDuration(long duration) {
        TimeUnit[] units = values();
        for (int i = units.length - 1; i >= 0; i--) {
            if (duration >= units[i].millis && duration % units[i].millis == 0) {
                return units[i];
            }
        }
        return SECONDS;
    }
}
