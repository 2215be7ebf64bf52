package com.ib.chart.gui;

/**
 * Callback for when changes are made to the chart state
 */
public interface ChartPanelListener {

	/**
	 * Called with the chart panel that changed
	 * @param chartPanel
	 */
	public void chartPanelChanged( ChartPanel4 chartPanel);
}
