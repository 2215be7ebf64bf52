package com.ib.chart.charting.rendering;

import com.ib.chart.charting.tooltip.TooltipModel;

import jclient.Contract2;

/** What a chart renderer draws for: its tooltips, whether annotations show, and its contract. */
public interface ChartContext {

    TooltipModel getTooltipModel();

    boolean isAnnotationEnabled();

    Contract2 getContract();
}
