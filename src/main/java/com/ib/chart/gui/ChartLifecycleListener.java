/*
 * Callbacks that a chart's listeners receive when the chart is opened and when it is closed.
 */
package com.ib.chart.gui;

public interface ChartLifecycleListener {

    void onClose();

    void onOpen();
}
