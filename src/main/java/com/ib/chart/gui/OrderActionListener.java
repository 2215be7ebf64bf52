package com.ib.chart.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import chart.settings.OrderTypes;

/**
 * Applies the selected order type of the option panel, or restores the
 * stored one and refreshes the chart.
 */
class OrderActionListener implements ActionListener {

	final ChartOptionPanel optionPanel;
	final ChartPanel2 owner;
	
	OrderActionListener(ChartOptionPanel optionPanel, ChartPanel2 owner) {
		this.optionPanel = optionPanel;
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		final ChartOptionPanel panel = optionPanel;
		// A supported order type is stored and returns without a refresh.
		int orderTypeAction = panel.getBarCount();
		boolean b = chart.settings.BarCountPanel.isPositive( orderTypeAction);
		
		if ( b ) {
			ChartOptionPanel.setValueOf( panel, orderTypeAction);
			return;
		}
		// change state back
		b = ChartOptionPanel.applyStoredValueOf( panel);
		if ( !b )
			return;
		ChartPanel2.getHost( this.optionPanel.owner).getMainPanel().refreshChart();
	}
}
