package com.ib.chart.gui;

/**
 * A {@link Runnable} implementation that starts the chart of a
 * {@link ChartPanel4}.
 */
class ChartRunTask implements Runnable {
	
	final ChartPanel4 owner;
	
	ChartRunTask(ChartPanel4 owner) {
		this.owner = owner;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		// Runs as a task so starting can be deferred.
		owner.getChart().startChart();
	}
}
