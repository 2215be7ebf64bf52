package jutils;

import javax.swing.JMenuItem;

public class ToggleMenuItem extends JMenuItem {
}
