/*
 * A color row of a color editor group that adds nothing to DualColorRowPanel; it passes its name,
 * color, both accessors and both listeners straight to it.
 */
package com.ib.chart.settings.gui;

import javax.swing.event.ChangeListener;

import chart.settings.AdjustableChartColor;
import chart.settings.ColorListener;
import chart.settings.ComponentColorAccessor;

/**
 * One color row of a color editor group.
 */
public class ColorEditor extends DualColorRowPanel {
    public ColorEditor(String name, AdjustableChartColor color, ComponentColorAccessor sourceAccessor,
            ComponentColorAccessor targetAccessor, ColorListener colorListener, ChangeListener changeListener) {
        super(name, color, sourceAccessor, targetAccessor, colorListener, changeListener);
    }
}
