package com.ib.chart.gui;

import index.IndexDefinition;
import index.IndexFilter;
import index.IndexInfo;
import index.IndexSelectionHandler;

import javax.swing.JComponent;

public class IndexPanel {

	/**
	 * Lets the user pick another index for a row of a comparison panel. The row takes the pick
	 * (and the dialog closes) unless it refuses it, as it does for an index the panel already shows.
	 */
	static void selectIndex(JComponent panel, final IndexFilter row) {
		IndexSelectDialog.showDialog(panel, new IndexSelectionHandler() {
			public boolean onIndexSelected(IndexDefinition index) {
				return row.accepts((IndexInfo) index);
			}
		});
	}
}
