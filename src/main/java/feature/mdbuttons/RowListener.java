package feature.mdbuttons;

/**
 * Told when a row is added to or removed from a table of market-data rows.
 */
public interface RowListener<T> {
    void onRowAdded(T row);

    void onRowRemoved(T row);
}
