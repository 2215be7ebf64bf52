package cybezo.data.series;

import javax.swing.DefaultBoundedRangeModel;

/**
 * The scroll position over a chart's series, with the expanded or collapsed state of the series
 * pane; listeners hear of both.
 */
public class SeriesScrollModel extends DefaultBoundedRangeModel {
    private boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    private void setExpanded(boolean value) {
        if (expanded != value) {
            expanded = value;
            fireStateChanged();
        }
    }

    private boolean priceAxisLocked;

    /** A locked price axis keeps its range while the view scrolls: auto-scaling is off. */
    public boolean isPriceAxisLocked() {
        return priceAxisLocked;
    }

    public void setPriceAxisLocked(boolean locked) {
        if (priceAxisLocked != locked) {
            priceAxisLocked = locked;
            fireStateChanged();
        }
    }
}
