package feature.timerange;

public interface TradingHoursCallback {
}
