package jclient.popup;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.swing.MenuSelectionManager;

/**
 * Added while a press on a button of the window was dragged out of it: the release, wherever it
 * happens, ends the press and closes the menu and the window.
 */
class PopupAwtListener implements AWTEventListener {

    final PopupMenuWindow window;

    PopupAwtListener(PopupMenuWindow window) {
        this.window = window;
    }

    public void eventDispatched(AWTEvent event) {
        if (event.getID() != MouseEvent.MOUSE_RELEASED) {
            return;
        }
        Toolkit.getDefaultToolkit().removeAWTEventListener(this);
        PopupMenuWindow.setClosing(window, false);
        MenuSelectionManager.defaultManager().clearSelectedPath();
        PopupMenuWindow.disposeWindowOf(window);
    }
}
