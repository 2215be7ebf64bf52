package com.ib.chart.gui;

/**
 * A {@link Runnable} that lays the graphs of a {@link ChartPanel3} out again, as its document asks
 * once graphs were added or removed.
 */
class ChartRelayoutTask implements Runnable {

	final ChartPanel3 owner;

	ChartRelayoutTask(ChartPanel3 owner) {
		this.owner = owner;
	}

	public void run() {
		owner.reloadLayout();
	}
}
