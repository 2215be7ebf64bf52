/*
 * Shared ColorAccessor that reads and writes a component's background color. setColor ignores null
 * and routes through applyForeground, which subclasses may override.
 */
package com.ib.chart.settings.gui;

import java.awt.Color;
import java.awt.Component;

import chart.settings.ColorAccessor;

public class BackgroundColorAccessor implements ColorAccessor {
    private static final BackgroundColorAccessor INSTANCE = new BackgroundColorAccessor();

    /**
     * Protected rather than private so that subclasses can exist; other callers use getInstance.
     */
    protected BackgroundColorAccessor() {
    }

    public static ColorAccessor getInstance() {
        return INSTANCE;
    }

    public Color getColor(Component component) {
        return component.getBackground();
    }

    public void setColor(Component component, Color color) {
        // A null color leaves the component unchanged.
        if (color != null) {
            applyForeground(component, color);
        }

    }

    /**
     * Sets the background; subclasses also adjust the foreground to it.
     */
    public void applyForeground(Component component, Color background) {
        component.setBackground(background);
    }
}
