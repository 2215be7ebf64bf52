package com.ib.chart.settings.gui;

/**
 * A bar size model that follows a time period combo model: a new period changes the bar sizes it offers.
 */
public interface SizeChangeListener extends SeriesHolder {
}
