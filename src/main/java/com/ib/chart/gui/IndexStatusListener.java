/*
 * Reacts only to an ERROR status from index data loading by calling ChartPanel2.onIndexError;
 * progress and all other statuses are ignored.
 */
package com.ib.chart.gui;

import index.IndexDataListener;
import index.IndexDataProcessor.STATUS;

class IndexStatusListener implements IndexDataListener {
	final ChartPanel2 chart;

	IndexStatusListener(ChartPanel2 chart) {
		super();
		this.chart = chart;
	}

	public void onProgress(int percentComplete) {
		// ignored
	}

	public void onStatus(STATUS status, Object data) {
		if (status == STATUS.ERROR) {
			ChartPanel2.onIndexError(this.chart);
		}
	}
}
