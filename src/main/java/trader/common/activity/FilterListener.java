package trader.common.activity;

/** Listens for filter changes. */
public interface FilterListener {
    
    /**
     * Called outside the notifier's lock and may add or remove listeners.
     */
    void onFilterChanged();
}
