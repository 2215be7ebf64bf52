package com.ib.chart.charting.rendering;

/** A renderer of a plot's items (the primary series, the volume); plots take it as their PlotRenderer. */
public class ItemRenderer extends PlotRenderer {
}
