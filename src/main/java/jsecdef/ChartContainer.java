package jsecdef;

import javax.swing.JPanel;

/** A panel of a dialog that holds a chart; refresh draws it again from what it shows. */
public abstract class ChartContainer extends JPanel {
    public abstract void refresh();
}
