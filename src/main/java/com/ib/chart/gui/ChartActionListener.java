/*
 * Forwards every action event to ChartPanel2.handleAction for the chart given at construction,
 * ignoring the event itself.
 */
package com.ib.chart.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChartActionListener implements ActionListener {
	final ChartPanel2 chart;

	ChartActionListener(ChartPanel2 chart) {
		super();
		this.chart = chart;
	}

	public void actionPerformed(ActionEvent e) {
		ChartPanel2.handleAction(this.chart);
	}
}
