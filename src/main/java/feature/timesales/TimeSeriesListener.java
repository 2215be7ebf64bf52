package feature.timesales;

public interface TimeSeriesListener {
}
