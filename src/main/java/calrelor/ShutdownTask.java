package calrelor;

import obtator.jutils.AppLog;

/** Ends the gateway once its session is closed: its windows go and the program exits. */
public class ShutdownTask implements Runnable {
    private final MainWindow mainWindow;

    ShutdownTask(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
    }

    public void run() {
        mainWindow.getLoginDialog().dispose();
        mainWindow.dispose();
        AppLog.close();
        System.exit(0);
    }
}
