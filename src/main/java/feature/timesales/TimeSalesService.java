/*
 * A type that declares no members; HistoryDataSource extends it.
 */
package feature.timesales;

public interface TimeSalesService {
}
