package com.ib.chart.gui;

/**
 * A {@link Runnable} that draws the chart of a {@link ChartPanel3} again.
 */
class ChartRepaintTask implements Runnable {

	final ChartPanel3 owner;

	ChartRepaintTask(ChartPanel3 owner) {
		this.owner = owner;
	}

	public void run() {
		owner.repaintChart();
	}
}
