/*
 * An empty public interface that declares no methods for implementers.
 */
package jalrotor.trades;

public interface ReportEntry
{
}
