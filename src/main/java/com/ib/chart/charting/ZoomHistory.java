package com.ib.chart.charting;

import java.util.LinkedList;

/**
 * The zoom ranges a chart went through, latest last. Applying a snapshot records it and has the
 * chart apply the zoom.
 */
public class ZoomHistory {

    private final ChartModel owner;
    private final LinkedList snapshots = new LinkedList();

    public ZoomHistory(ChartModel owner) {
        this.owner = owner;
    }

    static void setSnapshot(ZoomHistory history, RangeSnapshot snapshot) {
        history.snapshots.add(snapshot);
    }

    static ChartModel getOwner(ZoomHistory history) {
        return history.owner;
    }
}
