package com.ib.chart.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import chart.settings.OrderTypes;

/**
 * Passes the auto choice and the bar count of the option panel on to the chart
 * settings and refreshes the chart.
 */
class TradeActionListener implements ActionListener {

	final ChartOptionPanel optionPanel;
	final ChartPanel2 owner;
	
	TradeActionListener(ChartOptionPanel optionPanel, ChartPanel2 owner) {
		this.optionPanel = optionPanel;
		this.owner = owner;
	}
	
	public void actionPerformed(ActionEvent e) {
		final ChartOptionPanel panel = optionPanel;
		// The auto choice is applied before the count is checked, so it sticks even when the count
		// is refused.
		ChartPanel2.getModel( panel.owner).getSettings().setAutoEnabled( panel.isEnabledChecked());
		
		// A count that is not positive is not passed on; the panel goes back to its stored value.
		boolean b = chart.settings.BarCountPanel.isPositive( panel.getBarCount());
		
		if ( b ) {
			ChartPanel2.getModel( panel.owner).getSettings().setValue( panel.getBarCount());
		} else {
			// change state back
			ChartOptionPanel.applyStoredValueOf( panel);
		}
		// Refreshes in both cases so the chart shows the current selection.
		ChartPanel2.getHost( panel.owner).getMainPanel().refreshChart();
	}
}
