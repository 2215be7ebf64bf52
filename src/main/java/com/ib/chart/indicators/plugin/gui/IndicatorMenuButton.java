package com.ib.chart.indicators.plugin.gui;

import com.ib.chart.charting.ChartCanvas;

import java.awt.Dimension;

import trader.action.MenuOwner;
import trader.action.MenuSelectionHandler;

/**
 * Menu button whose enabled state follows whether the owner's chart canvas is available.
 */
class IndicatorMenuButton extends MenuSelectionHandler {
	
	final IndicatorMenu owner;

	
	// Constructor
	IndicatorMenuButton(IndicatorMenu menu, String tip, MenuOwner client) {
		super(tip, client);
		this.owner = menu;
	}

	// Set Button size and enable
	@Override
	public void setPreferredSize(Dimension d) {
		// Layout calls this again and again, so the enabled state is refreshed at each resize.
		super.setPreferredSize(d);
		// enable the button only if the chart is ready
		setEnabled( ChartCanvas.isAvailable( owner.getChart()));
	}
}
