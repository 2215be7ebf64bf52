package com.ib.chart.gui;

/**
 * Small {@link Runnable} implementation wrapper around the call to refresh
 * the chart if needed.
 */
class ChartUpdateTask implements Runnable {
	final ChartPanel3 owner;
	ChartUpdateTask(ChartPanel3 owner) {
		this.owner = owner;
	}
	/** {@inheritDoc} */
	public void run() {
		// Refreshes only when the panel needs it.
		ChartPanel3.callRefreshIfNeeded( owner);	
	}
}
