package veldaren;

import javax.swing.JTabbedPane;

/** A tabbed pane of the program's windows. */
public class TwsTabbedPane extends JTabbedPane {
}
