package com.ib.chart.settings.gui;

/**
 * One operation that a ColorItemList runs over each of its rows.
 */
public interface LogicChangeListener {

    void apply(ChartColorRow row);
}
