package jalrotor;

/**
 * Runs once the account window's opened event is over: the saved window state now records the
 * window as open (AccountWindowState), so it is shown again at the next start.
 */
public class OpenWindowTask implements Runnable {
    final MainWindowOpenListener listener;

    OpenWindowTask(MainWindowOpenListener listener) {
        this.listener = listener;
    }

    public void run() {
        AccountWindowState state = AccountFrame.getStateTracker(listener.controller);
        if (state != null) {
            state.update();
        }
    }
}
