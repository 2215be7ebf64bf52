package com.ib.chart.gui;

/**
 * A {@link Runnable} that redraws the view of a {@link ChartPanel4}.
 */
class ChartRefreshTask implements Runnable {
	
	final ChartPanel4 owner;
	
	ChartRefreshTask(ChartPanel4 owner) {
		this.owner = owner;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		// Runs as a task so the repaint can be queued instead of done inline.
		owner.getChartView().repaintChart();
	}
}
