package com.ib.chart.charting.rendering;

import java.awt.Paint;

import solleza.data.HighLowDataItem;

/** Chooses the paint of one high/low item: its own paint (or null), and that paint or its trend's. */
public interface PaintSource {
    Paint selectPaint(HighLowDataItem item, boolean intraDay);

    Paint resolvePaint(HighLowDataItem item, boolean intraDay);
}
