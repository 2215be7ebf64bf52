/*
 * Cleans up each plot it is given, skipping null ones.
 */
package com.ib.chart.charting.plot;

class SubplotCleaner implements ChartAction2 {

    public void apply(AnnotatedPlot item) {
        if (item != null) item.cleanup();
    }
    
}
