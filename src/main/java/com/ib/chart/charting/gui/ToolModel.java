package com.ib.chart.charting.gui;

import java.awt.Cursor;

import trader.common.tag.DescriptionTag;

/**
 * The chart's mouse handler as its tools and the chart see it: it runs one tool at a time.
 */
public interface ToolModel extends PositionListener {

    /** The description of the interaction, as the status shows it. */
    DescriptionTag getDescriptionTag();

    Cursor getToolCursor();
}
