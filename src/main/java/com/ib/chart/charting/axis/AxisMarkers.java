package com.ib.chart.charting.axis;

import java.util.ArrayList;
import java.util.List;

import org.jfree.ui.RectangleEdge;

import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.rendering.RenderingContext;

/** The price levels a chart's price axis marks besides its own ticks: its trades, and the stock's. */
public class AxisMarkers {

    private final MarkerTicks tradeMarkers = new MarkerTicks();
    private final MarkerTicks stockMarkers = new MarkerTicks();

    public MarkerTicks getTradeMarkers() {
        return tradeMarkers;
    }

    public MarkerTicks getStockMarkers() {
        return stockMarkers;
    }

    /** Colored ticks kept for the price axis, which it draws over its price lines. */
    public static class MarkerTicks {
        private final List ticks = new ArrayList();

        public void addTicks(List axisTicks, PriceAxis axis, RectangleEdge edge, RenderingContext context, ChartPainter painter) {
            axisTicks.addAll(ticks);
        }
    }
}
