package com.ib.chart.charting;

import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.order.OrderModel;

import java.awt.geom.Rectangle2D;

import solleza.data.HighLowDataItem;

import cybezo.data.series.DataSeries;

import trader.common.hotkey.HotkeyContext;

/**
 * The chart as its mouse handler sees it: a ChartModel (ChartInteraction holds it as one and
 * ChartMouseHandler2 casts it back) with the hover, tooltip and order lookups of the pointer.
 */
public interface Chart extends ChartModel {

    /** The last price line is drawn on the price scale. */
    boolean isLastPriceShown();

    /** The bar of the primary series under the point, or null. */
    HighLowDataItem getHighLowItemAt(int x, int y, Rectangle2D dataArea, AnnotatedPlot item);

    /** The series drawn under the point, or null. */
    DataSeries getSeriesAt(int x, int y, Rectangle2D dataArea, AnnotatedPlot item);

    /** The tooltip shows text of an earlier hover that must be computed again. */
    boolean isTooltipStale();

    void refreshTooltip();

    /** Turns the chart canvas's own tooltip on while the pointer rests over an item. */
    void setTooltipActive(boolean active);

    /** Whether the chart's tooltip is shown (set by setTooltipActive). */
    boolean isTooltipActive();

    /** The chart's working orders as the order tools edit them. */
    OrderModel getOrderModel();

    /** The hotkeys and trading context of the window the chart lies in (the order menu's). */
    HotkeyContext getOwner();

    /** The price scale of the price plot: its drag handle and prices under the pointer. */
    PriceScale getPriceScale();
}
