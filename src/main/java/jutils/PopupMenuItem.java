package jutils;

import javax.swing.Action;
import javax.swing.JMenuItem;

/** Popup menu item of an action. */
public class PopupMenuItem extends JMenuItem {
    public PopupMenuItem(Action action) {
        super(action);
    }
}
