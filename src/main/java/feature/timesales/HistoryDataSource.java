package feature.timesales;

public interface HistoryDataSource {
}
