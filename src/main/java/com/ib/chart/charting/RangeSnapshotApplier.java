/*
 * Holds a snapshot for a ZoomHistory and can swap in a new range; apply stores the snapshot in the
 * history and then reapplies the owner's zoom.
 */
package com.ib.chart.charting;

import org.jfree.data.Range;

class RangeSnapshotApplier {
    private RangeSnapshot snapshot;
    final ZoomHistory target;

    RangeSnapshotApplier(ZoomHistory target, RangeSnapshot snapshot) {
        this.target = target;
        this.snapshot = snapshot;
    }

    void updateRange(Range range) {
        // Builds a new snapshot because RangeSnapshot is immutable; the timestamp and period are
        // kept.
        this.snapshot = new RangeSnapshot(this.snapshot.getTimestamp(), range, this.snapshot.getPeriod());
    }

    void apply() {
        ZoomHistory.setSnapshot(this.target, this.snapshot);
        ZoomHistory.getOwner(this.target).applyZoom();
    }
}
