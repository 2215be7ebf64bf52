package com.ib.chart.charting.plot;

import java.awt.Shape;

import org.jfree.chart.entity.ChartEntity;

/**
 * A ChartEntity that takes only an area shape and tooltip text.
 */
public class PlotChartEntity
extends ChartEntity {
    public PlotChartEntity(Shape area, String toolTipText) {
        super(area, toolTipText);
    }
}
