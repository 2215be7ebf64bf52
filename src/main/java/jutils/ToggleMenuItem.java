package jutils;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/** A menu item of an action that each click turns on or off. */
public class ToggleMenuItem extends JCheckBoxMenuItem implements CheckMenuItem {
    public ToggleMenuItem(Action action) {
        super(action);
    }
}
