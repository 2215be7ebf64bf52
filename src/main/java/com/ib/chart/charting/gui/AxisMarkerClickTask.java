package com.ib.chart.charting.gui;

/**
 * Runs after the click that ends an axis marker tool: the marker is placed where the click left
 * it.
 */
class AxisMarkerClickTask implements Runnable {
    final AxisMarkerTool tool;

    AxisMarkerClickTask(AxisMarkerTool tool) {
        this.tool = tool;
    }

    public void run() {
        tool.placeMarker();
    }
}
