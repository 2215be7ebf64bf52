package com.ib.chart.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import chart.settings.OrderTypes;

/**
 * Passes the selections of the option panel on to the order entry and
 * refreshes the chart.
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
		// The action is applied before the order type is checked, so it sticks even when the order
		// type is refused.
		ChartPanel2.getTraderSupport( panel.owner).getOrderEntry().setAction( panel.getSelectedAction());
		
		// An unsupported order type is not passed on; the panel goes back to its stored value.
		boolean b = OrderTypes.isSupported( panel.getOrderType());
		
		if ( b ) {
			ChartPanel2.getTraderSupport( panel.owner).getOrderEntry().setOrderType( panel.getOrderType());
		} else {
			// change state back
			ChartOptionPanel.applyStoredValueOf( panel);
		}
		// Refreshes in both cases so the chart shows the current selection.
		ChartPanel2.getHost( panel.owner).getChartModel().refresh();
	}
}
