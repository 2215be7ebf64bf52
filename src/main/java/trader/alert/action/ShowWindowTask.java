package trader.alert.action;

import trader.alert.AlertFrame;

/**
 * Shows an alert window and brings it to front, on the UI thread.
 */
public class ShowWindowTask implements Runnable {
    final AlertFrame window;

    public ShowWindowTask(AlertFrame window) {
        this.window = window;
    }

    public void run() {
        window.setVisible(true);
        window.toFront();
    }
}
