package jclient;

import javax.swing.JRootPane;

/**
 * Root pane of the main window.
 */
public class MainWinRootPane extends JRootPane {
}
