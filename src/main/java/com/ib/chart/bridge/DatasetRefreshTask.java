package com.ib.chart.bridge;

import org.jfree.data.general.SeriesChangeEvent;

/**
 * Tells a dataset's listeners that its data changed; queued on the event dispatch thread by
 * ChartDataset.update when the update comes from another thread.
 */
class DatasetRefreshTask implements Runnable {

    final ChartDataset dataset;

    DatasetRefreshTask(ChartDataset dataset) {
        this.dataset = dataset;
    }

    public void run() {
        dataset.seriesChanged(new SeriesChangeEvent(dataset));
    }
}
