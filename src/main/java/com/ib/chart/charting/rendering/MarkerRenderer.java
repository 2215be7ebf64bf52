package com.ib.chart.charting.rendering;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRendererState;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;

import chart.settings.ChartColorMgr;

import com.ib.chart.charting.tooltip.TooltipModel;
import com.ib.chart.data.ZoomableChartModel;

/**
 * A marker at each point of a chart's series, in its series paint; a point outside the trading
 * sessions of the chart (its timeline leaves that time out) is drawn in the accent paint, and only
 * while extended-hours items are rendered. Nothing is drawn while the chart hides its markers.
 */
public class MarkerRenderer extends BaseRenderer {
    private final ChartHost chartContext;
    private final boolean renderExtendedHoursItems;
    private final ZoomableChartModel model;

    public MarkerRenderer(ChartHost chartContext, TooltipModel itemTooltips, boolean renderExtendedHoursItems,
            ZoomableChartModel model, ChartColorMgr colorScheme) {
        super(new Markers());
        ((Markers) getItems()).owner = this;
        this.chartContext = chartContext;
        this.renderExtendedHoursItems = renderExtendedHoursItems;
        this.model = model;
    }

    /** The time lies outside the chart's trading sessions. */
    boolean isExtendedHours(long time) {
        return model.getPrimaryChart() != null && model.getPrimaryChart().isSuppressed(time);
    }

    private static class Markers extends XYLineAndShapeRenderer {
        MarkerRenderer owner;
        /** The dataset drawn now. */
        private XYDataset dataset;

        Markers() {
            super(false, true);
        }

        @Override
        public XYItemRendererState initialise(Graphics2D g2, Rectangle2D dataArea, XYPlot plot, XYDataset data,
                PlotRenderingInfo info) {
            this.dataset = data;
            return super.initialise(g2, dataArea, plot, data, info);
        }

        @Override
        public boolean getItemShapeVisible(int series, int item) {
            if (!owner.chartContext.isMarkerVisible()) {
                return false;
            }
            if (dataset != null && !owner.renderExtendedHoursItems
                    && owner.isExtendedHours((long) dataset.getXValue(series, item))) {
                return false;
            }
            return super.getItemShapeVisible(series, item);
        }

        @Override
        public Paint getItemPaint(int series, int item) {
            Paint own = dataset != null && owner.getAccentPaint() != null
                    && owner.isExtendedHours((long) dataset.getXValue(series, item)) ? owner.getAccentPaint() : null;
            return owner.itemPaint(own, series, super.getItemPaint(series, item));
        }
    }
}
