/*
 * A time-and-sales service subtype that declares no members of its own.
 */
package feature.timesales;

public interface HistoryDataSource extends TimeSalesService {
}
