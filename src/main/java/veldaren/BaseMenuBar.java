package veldaren;

import javax.swing.JMenuBar;

/** The menu bar of one of the program's windows. */
public class BaseMenuBar extends JMenuBar {
}
