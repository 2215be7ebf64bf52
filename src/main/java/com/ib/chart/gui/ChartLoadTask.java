package com.ib.chart.gui;

/**
 * Small {@link Runnable} implementation wrapper around the call to load
 * the chart when the panel is ready.
 */
class ChartLoadTask implements Runnable {
	
	final ChartPanel3 owner;
	
	ChartLoadTask(ChartPanel3 owner) {
		this.owner = owner;
	}
	
	/** {@inheritDoc} */
	public void run() {
		// Loading is skipped if the panel is not ready when the task runs.
		boolean v = ChartPanel3.accessQuerying( owner);
		
		if ( !v)
			return;
		ChartPanel3.getLoader( owner).load( true);
	}
}
