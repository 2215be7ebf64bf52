/*
 * Alert filter that decides by comparing an alert's origin id with a fixed threshold.
 */
package com.ib.chart.charting.alert;

import trader.alert.data.AlertData;
import trader.alert.data.AlertFilter;

class AlertTimeFilter implements AlertFilter {
    private final long threshold;

    AlertTimeFilter(long threshold) {
        this.threshold = threshold;
    }

    public boolean accept(AlertData alertData) {
        long itemTime = alertData.getOrigin().getId();
        // i is -1, 0 or 1 for below, equal or above; with flag 0 equality maps to 1 and the rest
        // to 0, so threshold 500 accepts id 500 and rejects 499 and 501.
        int i = itemTime < this.threshold ? -1 : itemTime == this.threshold ? 0 : 1;
        if (AbstractChartAlert.flag == 0) {
            i = i == 0 ? 1 : 0;
        }
        return (i & 1) != 0;
    }
}
