/*
 * Switches the index select dialog's list model back to symbol order when its radio button is
 * activated.
 */
package com.ib.chart.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SortBySymbolListener implements ActionListener {

	final IndexSelectDialog dialog;

	SortBySymbolListener(IndexSelectDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		IndexListModel.setSortByDescription(IndexSelectDialog.getModel(this.dialog), false);
	}

}
