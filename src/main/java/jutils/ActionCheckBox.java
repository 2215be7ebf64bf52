package jutils;

import javax.swing.Action;

/** A menu item of an action that is checked or not, as some menus name it. */
public class ActionCheckBox extends ActionCheckBoxMenuItem {
    public ActionCheckBox(Action action) {
        super(action);
    }
}
