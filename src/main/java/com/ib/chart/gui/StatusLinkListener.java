package com.ib.chart.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The dashboard's status link, which tells of the variant data the chart shows: followed, it opens
 * the parameters of the chart, where its data type is chosen.
 */
class StatusLinkListener implements ActionListener {
	final ChartPanel2 panel;

	StatusLinkListener(ChartPanel2 panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		ChartPanel2.getHost(panel).getChartModel().onPrimaryChartParameters();
	}
}
