package com.ib.chart.settings.gui;

import java.awt.Color;

/**
 * Shows a color as each row's first preview color.
 */
public class ColorValueItem extends ColorAction {

    public ColorValueItem(Color color) {
        super(color);
    }

    public void apply(ChartColorRow row) {
        row.setFirstColor(getColor());
    }
}
