package trader.common;

import jclient.ManagedWindow;

/**
 * Chooses the windows a manager handles.
 */
public interface WindowFilter {
    /** Accepts every window. */
    WindowFilter DEFAULT = new WindowFilter() {
        public boolean accept(ManagedWindow window) {
            return true;
        }
    };

    boolean accept(ManagedWindow window);
}
