package com.ib.chart.charting.rendering;

import org.jfree.chart.renderer.xy.HighLowRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;

/**
 * The renderer of the primary plot's price bars: a line through the closes when the chart is in
 * line mode, else open-high-low-close bars.
 */
public class PrimaryRenderer extends ItemRenderer {

    public PrimaryRenderer(boolean lineMode) {
        super(lineMode ? new XYLineAndShapeRenderer(true, false) : new HighLowRenderer());
    }

    /** A primary renderer that draws its items with the given JFreeChart renderer. */
    protected PrimaryRenderer(org.jfree.chart.renderer.xy.XYItemRenderer items) {
        super(items);
    }
}
