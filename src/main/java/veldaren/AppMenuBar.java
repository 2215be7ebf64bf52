package veldaren;

import javax.swing.JMenuBar;

/** The menu bar of a window of the program. */
public class AppMenuBar extends JMenuBar {
}
