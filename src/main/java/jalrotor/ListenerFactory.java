package jalrotor;

import trader.common.factory.ListenerProvider;
import trader.common.factory.ManagedWindow;

/**
 * The listener provider of the account window, kept by its controller.
 */
public class ListenerFactory implements ListenerProvider {
    private final ManagedWindow window;

    public ListenerFactory(ManagedWindow window) {
        this.window = window;
    }

    public ManagedWindow getWindow() {
        return window;
    }
}
