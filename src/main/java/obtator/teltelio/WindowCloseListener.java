/*
 * Passes the window-closed event to ScanOwner.handleWindowClosed along with the owner given at
 * construction.
 */
package obtator.teltelio;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter {
    final ScanOwner loginWindow;

    WindowCloseListener(ScanOwner loginWindow) {
        this.loginWindow = loginWindow;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        ScanOwner.handleWindowClosed(this.loginWindow);
    }
}
