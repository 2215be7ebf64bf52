package trader.common.activity;

import java.util.HashSet;

/**
 Notifies listeners of filter changes.
 */
public abstract class ActivityNotifier {
    /**
     * Set semantics: a listener added twice is notified once, and one remove call drops it.
     */
    private final HashSet listeners = new HashSet();
    
    /**
     Creates new ActivityNotifier
     */
    public ActivityNotifier() {
    }
    
    public final void addListener(FilterListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }
    
    public final void removeListener(FilterListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
    
    public final void notifyFilterChanged() {
        HashSet copy;
        synchronized (listeners) {
            // The snapshot lets listeners add or remove listeners during notification without
            // disturbing the iteration.
            copy = (HashSet) listeners.clone();
        }
        // Listeners are notified outside the lock, on a copy of the set.
        for (FilterListener l : (HashSet<FilterListener>) copy) {
            l.onFilterChanged();
        }
    }
}
