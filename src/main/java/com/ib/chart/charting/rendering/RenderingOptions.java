package com.ib.chart.charting.rendering;

/** What the chart panel hands the price chart for its rendering; ChartPanel3 implements it. */
public interface RenderingOptions {
}
