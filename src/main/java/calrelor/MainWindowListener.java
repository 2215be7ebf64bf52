/*
 * Registered on the gateway window, it leaves all close handling to MainWindow.onWindowClosing
 * instead of acting on the event itself.
 */
package calrelor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Closing the gateway window ends the gateway. */
public class MainWindowListener extends WindowAdapter {
    private final MainWindow mainWindow;

    MainWindowListener(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
    }

    public void windowClosing(WindowEvent e) {
        mainWindow.onWindowClosing();
    }
}
