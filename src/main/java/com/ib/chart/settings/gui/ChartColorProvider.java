/*
 * Supplies an adjustable chart color together with its color name.
 */
package com.ib.chart.settings.gui;

import chart.settings.AdjustableChartColor;

public interface ChartColorProvider {
    AdjustableChartColor getChartColor();
    String getColorName();
}
