/*
 * A chart painter whose colors come from each display color's print setting.
 */
package com.ib.chart.charting;

import java.awt.Color;

import chart.settings.ChartDisplayColor;

/** Draws the print colors. */
public class PrintPainter extends ChartPainter {
    public static final PrintPainter INSTANCE = new PrintPainter();

    public Color getColor(ChartDisplayColor color) {
        // The print setting, not the screen one that StandardPainter uses.
        return color.getPrintColor();
    }
}
