package com.ib.chart.gui;

/**
 * Hears when a chart panel starts and ends querying its data.
 */
public interface PanelListener {

    void queryStarted();

    void queryEnded();
}
