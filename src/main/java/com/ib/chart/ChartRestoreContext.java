/*
 * A service listener that, when the service starts, defers a RestoreChartTask through
 * StringUtils.runLater. The task receives this context, which carries its window and its restore
 * handler.
 */
package com.ib.chart;

import jconnection.service.ServiceListener;

import jutils.StringUtils;

class ChartRestoreContext implements ServiceListener {

    final ChartWindow window;
    final ChartRestoreListener handler;

    ChartRestoreContext(ChartWindow window, ChartRestoreListener handler) {
        this.window = window;
        this.handler = handler;
    }
    
    public void onStart() { StringUtils.runLater(new RestoreChartTask(this)); }
    
}
