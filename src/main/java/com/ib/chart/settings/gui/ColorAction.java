package com.ib.chart.settings.gui;

import java.awt.Color;

/** Abstract action that holds the color to be assigned to the chosen bar or line. */
abstract class ColorAction
        implements LogicChangeListener
{
    /** Color to apply */
    private final Color color;

    /** Get the color
     * @return the color to apply to the bar/line */
    protected Color getColor()
    {
        return this.color;
    }

    /** @param selectedColor the selected color to apply to the bar or line */
    public ColorAction( Color selectedColor)
    {
        super();
        this.color = selectedColor;
    }

    public abstract void apply( ChartColorRow panel);
}
