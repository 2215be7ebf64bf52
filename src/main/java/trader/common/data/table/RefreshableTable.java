package trader.common.data.table;

/**
 * A table that redraws its rows from its data on request; TableUpdateObserver asks it to whenever
 * the data it observes changes.
 */
public interface RefreshableTable {
    void refresh();
}
