package com.ib.chart.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that refreshes the chart and disarms the order entry when
 * trading is enabled.
 */
class ToggleActionListener implements ActionListener {
	
	final ChartPanel2 owner;
	
	ToggleActionListener(ChartPanel2 owner) {
		this.owner = owner;
	}
	
	/** {@inheritDoc} */
	public void actionPerformed(ActionEvent e) {
		// With trading disabled a click does nothing.
		boolean b = ChartPanel2.isTraderEnabled( owner);
		
		if ( b) {
			ChartPanel2.getHost( owner).getChartModel().refresh();
			// Disarms order entry after the refresh so a toggle never leaves an order armed.
			ChartPanel2.getTraderSupport( owner).getOrderEntry().setArmed(false);
		}
	}
}
