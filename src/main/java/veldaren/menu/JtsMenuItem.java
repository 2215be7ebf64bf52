package veldaren.menu;

import javax.swing.JMenuItem;

/** A menu item of the program's menus. */
public class JtsMenuItem extends JMenuItem {
    public JtsMenuItem(String text) {
        super(text);
    }
}
