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

    /** The latest snapshot, or null before the first zoom. */
    RangeSnapshot getSnapshot() {
        return snapshots.isEmpty() ? null : (RangeSnapshot) snapshots.getLast();
    }

    /** Goes back to the zoom before the latest one; false when there is none. */
    public boolean back() {
        if (snapshots.size() < 2) {
            return false;
        }
        snapshots.removeLast();
        owner.applyZoom();
        return true;
    }

    public int size() {
        return snapshots.size();
    }

    static void setSnapshot(ZoomHistory history, RangeSnapshot snapshot) {
        history.snapshots.add(snapshot);
    }

    static ChartModel getOwner(ZoomHistory history) {
        return history.owner;
    }
}
