package com.ib.chart.settings.gui;

import javax.swing.JTextField;

public class FilterPanel {
	private final JTextField filterField = new JTextField();

	/**
	 * The clear button empties the filter, so nothing is filtered out.
	 */
	static void onClear(FilterPanel panel) {
		panel.filterField.setText("");
	}
}
