/*
 * Number axis that turns off the format override when the range is null or rounds to exactly 0 to
 * 1, and otherwise keeps the inherited override.
 */
package com.ib.chart.charting;

import java.text.NumberFormat;

import com.ib.chart.charting.axis.ConfigurableNumberAxis;

import chart.settings.ChartWindowConfig;

import org.jfree.data.Range;

class RangeAwareAxis extends ConfigurableNumberAxis {
    final ChartModel owner;

    RangeAwareAxis(ChartModel owner, ChartWindowConfig chartConfig, String axisName) {
        super(chartConfig, axisName);
        this.owner = owner;
    }

    @Override
    public NumberFormat getNumberFormatOverride() {
        int v = ChartModel.flowState;
        Range range = getRange();
        if (v == 0) {
            if (range == null) {
                return null;
            }
            range = getRange();
        }
        // Example: bounds -0.3 to 1.4 round to 0 and 1, so no override is used; bounds 0 to 2 keep
        // the parent's format.
        long lower = Math.round(range.getLowerBound());
        if (v != 0) {
            return lower != 0L ? null : super.getNumberFormatOverride();
        }
        if (lower != 0L) {
            return super.getNumberFormatOverride();
        }
        // A range rounded to exactly 0..1 gets no override.
        return Math.round(getRange().getUpperBound()) == 1L ? null : super.getNumberFormatOverride();
    }
}
