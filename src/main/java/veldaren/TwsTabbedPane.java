package veldaren;

import javax.swing.JTabbedPane;

/** A tabbed pane of the program's windows. */
public class TwsTabbedPane extends JTabbedPane {
    private TabStyle tabStyle = TabStyle.STANDARD;
    private Object tabStyleOptions;

    /** Sets the look of the tabs, with its options (none for the standard look), and repaints them. */
    public void setTabStyle(TabStyle style, Object options) {
        this.tabStyle = style;
        this.tabStyleOptions = options;
        repaint();
    }
}
