package jclient.popup;

import javax.swing.JPopupMenu;

/**
 * Lays the menu out again at its own size once the width shared with the button window is gone.
 */
class ResetSizeTask implements Runnable {

    final PopupMenuWindow window;

    ResetSizeTask(PopupMenuWindow window) {
        this.window = window;
    }

    public void run() {
        JPopupMenu menu = PopupMenuWindow.getMenuOf(window);
        menu.setPreferredSize(null);
        menu.revalidate();
    }
}
