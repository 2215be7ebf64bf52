package feature.timerange;

/**
 * A schedule listener that also wants to know which request the schedule answers (its label).
 */
public interface RequestAwareListener {
    void onScheduleLoadedFor(TradingSchedule schedule, String target);
}
