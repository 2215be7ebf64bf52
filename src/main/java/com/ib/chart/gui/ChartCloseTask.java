package com.ib.chart.gui;

/**
 * An implementation of {@link Runnable} that closes the layer UI of the
 * chart.
 */
class ChartCloseTask implements Runnable {

	final ChartPanel3 chart;
	
	/**
	 * Constructor
	 * @param chart
	 */
	ChartCloseTask(ChartPanel3 chart) {
		this.chart = chart;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		// Runs as a task so the close can be deferred.
		ChartPanel3.getLayerUIOf( chart).close();
	}
}
