package com.ib.chart.charting.plot;

import java.awt.geom.Rectangle2D;

/**
 * The drag handle of the price scale: where it was drawn last, whether the pointer is over it and
 * whether it is held (a held handle keeps its highlight).
 */
public class AxisHandle {

    private Rectangle2D bounds;
    private boolean highlighted;
    private boolean locked;

    /** Where the handle was drawn last; null until it is drawn. */
    public Rectangle2D getBounds() {
        return bounds;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
