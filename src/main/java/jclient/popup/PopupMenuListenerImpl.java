package jclient.popup;

import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Opens the button window once the menu shows, and closes it and restores the menu's size when
 * the menu hides.
 */
class PopupMenuListenerImpl implements PopupMenuListener {

    final PopupMenuWindow window;

    PopupMenuListenerImpl(PopupMenuWindow window) {
        this.window = window;
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        // The menu is placed on the screen only after this event, and the window is aligned to it.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                PopupMenuWindow.createWindowOf(window);
            }
        });
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        PopupMenuWindow.disposeWindowOf(window);
        PopupMenuWindow.resetSizeOf(window);
    }

    public void popupMenuCanceled(PopupMenuEvent e) {
    }
}
