package com.ib.chart.charting;

import java.awt.Color;

import chart.settings.ChartDisplayColor;

/**
 * Picks the color a chart color is drawn in: on screen or on paper.
 */
public abstract class ChartPainter {
    public abstract Color getColor(ChartDisplayColor color);
}
