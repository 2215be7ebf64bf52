/*
 * Switches the index select dialog's list model to description order when its radio button is
 * activated.
 */
package com.ib.chart.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SortByDescriptionListener implements ActionListener {

	final IndexSelectDialog dialog;

	SortByDescriptionListener(IndexSelectDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		IndexListModel.setSortByDescription(IndexSelectDialog.getModel(this.dialog), true);

	}

}
