package jutils;

import javax.swing.JMenuItem;

public class MenuItemGroup extends JMenuItem {
}
