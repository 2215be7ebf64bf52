/*
 * Shared ColorAccessor that reads and writes a component's foreground color; ordinary color rows
 * in ChartColorSettingsPanel use it.
 */
package com.ib.chart.settings.gui;

import java.awt.Color;
import java.awt.Component;

import chart.settings.ColorAccessor;

public class ForegroundColorAccessor implements ColorAccessor {
    private static final ColorAccessor INSTANCE = new ForegroundColorAccessor();

    /**
     * The constructor is private, so INSTANCE, returned by getInstance, is the only instance.
     */
    private ForegroundColorAccessor() {
    }

    public static ColorAccessor getInstance() {
        return INSTANCE;
    }

    public Color getColor(Component component) {
        return component.getForeground();
    }

    public void setColor(Component component, Color color) {
        // A null color leaves the foreground unchanged.
        if (color != null) {
            component.setForeground(color);
        }

    }
}
