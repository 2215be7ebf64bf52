package com.ib.chart.charting.rendering;

import org.jfree.chart.renderer.xy.AbstractXYItemRenderer;

/** The base of the chart's own renderers: the JFreeChart XY renderer a plot draws its items with. */
public abstract class PlotRenderer extends AbstractXYItemRenderer {
}
