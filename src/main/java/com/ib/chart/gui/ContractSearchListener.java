package com.ib.chart.gui;

import cybezo.SearchListener;

/** The dashboard's listener of its contract search, made for the dashboard it serves. */
class ContractSearchListener implements SearchListener {
	final ChartPanel2 panel;

	ContractSearchListener(ChartPanel2 panel) {
		this.panel = panel;
	}
}
