package feature.timerange;

public interface LiquidHoursCallback {
}
