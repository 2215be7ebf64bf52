package calrelor;

/** Puts a message on the gateway window's log, on the event thread. */
public class PlotView implements Runnable {
    private final MainWindow mainWindow;
    private final String message;

    PlotView(MainWindow mainWindow, String message) {
        this.mainWindow = mainWindow;
        this.message = message;
    }

    public void run() {
        MainWindow.getLogPanel(mainWindow).appendLog(message + "\n");
    }
}
