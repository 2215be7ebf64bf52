package jutils;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/** A menu item of an action that is checked or not. */
public class ActionCheckBoxMenuItem extends JCheckBoxMenuItem implements CheckMenuItem {
    public ActionCheckBoxMenuItem(Action action) {
        super(action);
    }
}
