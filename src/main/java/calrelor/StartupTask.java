package calrelor;

/**
 * Runs when the gateway window shows after the login dialog: the login starts with the settings
 * the dialog stored (GatewayController); a later showing, after a failed login or a lost
 * connection, starts it again.
 */
public class StartupTask implements Runnable {
    private static GatewayController controller;

    private final MainWindow mainWindow;
    private final ClassLoader context;

    StartupTask(MainWindow mainWindow, ClassLoader context, Object unused) {
        this.mainWindow = mainWindow;
        this.context = context;
    }

    public void run() {
        if (context != null)
            Thread.currentThread().setContextClassLoader(context);
        synchronized (StartupTask.class) {
            if (controller == null)
                controller = new GatewayController(mainWindow);
        }
        controller.login();
    }
}
