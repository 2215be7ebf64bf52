/*
 * A chart painter whose colors come from each display color's screen setting.
 */
package com.ib.chart.charting;

import java.awt.Color;

import chart.settings.ChartDisplayColor;

/** Draws the screen colors. */
public class StandardPainter extends ChartPainter {
    public static final StandardPainter INSTANCE = new StandardPainter();

    public Color getColor(ChartDisplayColor color) {
        // The screen setting, not the print one that PrintPainter uses.
        return color.getScreenColor();
    }
}
