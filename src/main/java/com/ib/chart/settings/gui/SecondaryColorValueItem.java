package com.ib.chart.settings.gui;

import java.awt.Color;

/**
 * Shows a color as each row's second preview color.
 */
public class SecondaryColorValueItem extends ColorAction {

    public SecondaryColorValueItem(Color color) {
        super(color);
    }

    public void apply(ChartColorRow row) {
        row.setSecondColor(getColor());
    }
}
