package com.ib.chart.settings.gui;

/**
 * A chart color with the name it is shown under, as the chart's marker menu offers it for editing.
 */
public abstract class ColorSetting implements ChartColorProvider {
}
