package jclient.popup;

import java.awt.Window;

import javax.swing.JWindow;

/**
 * The window above a popup menu that holds the menu's buttons. It never takes the focus, so the
 * menu stays open while the window shows.
 */
class PopupWindow extends JWindow {

    final PopupMenuWindow owner;

    PopupWindow(PopupMenuWindow owner, Window parent) {
        super(parent);
        this.owner = owner;
        setFocusableWindowState(false);
    }
}
