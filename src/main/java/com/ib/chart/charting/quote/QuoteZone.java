package com.ib.chart.charting.quote;

import java.awt.geom.Rectangle2D;

/** A price band drawn on a plot; its menu offers to configure it when it is configurable. */
public class QuoteZone {
    public static int flowState;

    private final Rectangle2D area;
    private final boolean configurable;

    public QuoteZone(Rectangle2D area, boolean configurable) {
        this.area = area;
        this.configurable = configurable;
    }

    public boolean contains(int x, int y) {
        return area.contains(x, y);
    }

    public boolean configurable() {
        return configurable;
    }
}
