package com.ib.chart.charting.gui;

import chart.settings.AdjustableChartColor;

import com.ib.chart.settings.gui.ColorSetting;

/**
 * The color of what the pointer is over (an order, an alert line, a series) with the name it is
 * shown under; the marker menu offers to configure it.
 */
class HoverColorSetting extends ColorSetting {
    final ChartMouseHandler2 handler;
    private final AdjustableChartColor color;
    private final String name;

    HoverColorSetting(ChartMouseHandler2 handler, AdjustableChartColor color, String name) {
        this.handler = handler;
        this.color = color;
        this.name = name;
    }

    public AdjustableChartColor getChartColor() {
        return color;
    }

    public String getColorName() {
        return name;
    }
}
