package com.ib.chart.settings.gui;

/**
 * An element of a ColorItemList.
 */
public interface ColorItem extends ChartColorRow {
}
