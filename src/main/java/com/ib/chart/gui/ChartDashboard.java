package com.ib.chart.gui;

import javax.swing.JPanel;

public class ChartDashboard {
	/**
	 * What a dashboard shows. SHORT: the period and bar size choosers with the compare-to-index and
	 * status links, no trades area. MINIMAL: the choosers with the trades and account area, no
	 * status link.
	 */
	public static enum Flavor {
		SHORT,
		MINIMAL;

		public void build(ChartPanel2 panel) {
			JPanel bar = ChartPanel2.getLeftBar(panel);
			bar.add(ChartPanel2.getIntervalSelectorFor(panel));
			bar.add(ChartPanel2.getTradeButton(panel));
			bar.add(ChartPanel2.getChartingHelper(panel));
			ChartPanel2.callAddSpacer(panel);
			if (this == SHORT) {
				ChartPanel2.callCreateCompareControls(panel);
			} else {
				ChartPanel2.callCreateAccountPanel(panel);
			}
		}
	}
}
