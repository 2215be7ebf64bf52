/*
 * A ChartSeries under another type name; it declares no members of its own.
 */
package com.ib.chart.charting.rendering;

public interface RenderableDataset extends ChartSeries {
}
