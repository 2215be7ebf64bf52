package jutils;

import javax.swing.JMenuItem;

public class PopupMenuItem extends JMenuItem {
}
