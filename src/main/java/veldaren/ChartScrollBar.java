package veldaren;

import javax.swing.BoundedRangeModel;
import javax.swing.JScrollBar;

/** The horizontal scroll bar under a chart; it scrolls the range it is given when that is a range model. */
public class ChartScrollBar extends JScrollBar {
    public ChartScrollBar(Object range) {
        super(HORIZONTAL);
        if (range instanceof BoundedRangeModel) {
            setModel((BoundedRangeModel) range);
        }
    }
}
