package com.ib.chart.charting.gui;

/** Receives notification of the range changing. */
interface RangeListener {

    /**
     * Called with the new start and end of the range and a reload flag.
     */
    void onRangeChanged( long start, long end, boolean reloadData);
}
