package com.ib.chart.charting.rendering;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CrosshairState;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRendererState;
import org.jfree.data.Range;
import org.jfree.data.xy.XYDataset;

/**
 * A renderer of a plot's items (the primary series, the volume); plots take it as their PlotRenderer.
 * The items are drawn by the JFreeChart renderer of their form, bars unless a subclass names another.
 */
public class ItemRenderer extends PlotRenderer {
    private final XYItemRenderer items;

    public ItemRenderer() {
        this(new XYBarRenderer());
    }

    protected ItemRenderer(XYItemRenderer items) {
        this.items = items;
    }

    @Override
    public XYItemRendererState initialise(Graphics2D g2, Rectangle2D dataArea, XYPlot plot, XYDataset dataset, PlotRenderingInfo info) {
        items.setPlot(plot);
        return items.initialise(g2, dataArea, plot, dataset, info);
    }

    @Override
    public int getPassCount() {
        return items.getPassCount();
    }

    @Override
    public void drawItem(Graphics2D g2, XYItemRendererState state, Rectangle2D dataArea, PlotRenderingInfo info, XYPlot plot,
            ValueAxis domainAxis, ValueAxis rangeAxis, XYDataset dataset, int series, int item, CrosshairState crosshairState, int pass) {
        items.drawItem(g2, state, dataArea, info, plot, domainAxis, rangeAxis, dataset, series, item, crosshairState, pass);
    }

    @Override
    public Range findDomainBounds(XYDataset dataset) {
        return items.findDomainBounds(dataset);
    }

    @Override
    public Range findRangeBounds(XYDataset dataset) {
        return items.findRangeBounds(dataset);
    }

    /** The JFreeChart renderer the items are drawn with. */
    protected XYItemRenderer getItems() {
        return items;
    }
}
