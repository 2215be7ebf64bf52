package calrelor;

/** A service's status changed: the log's client tabs follow the API clients connected now. */
public class StatusChangeTask implements Runnable {
    private final MainWindow mainWindow;

    StatusChangeTask(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
    }

    public void run() {
        if (GatewayAdapter.getActiveSession() != null)
            MainWindow.getLogPanel(mainWindow).onConnectionChanged();
    }
}
