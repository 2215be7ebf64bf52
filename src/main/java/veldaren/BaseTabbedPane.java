package veldaren;

import javax.swing.JTabbedPane;

/** The tabbed pane the program's tabbed panes build on. */
public class BaseTabbedPane extends JTabbedPane {
}
