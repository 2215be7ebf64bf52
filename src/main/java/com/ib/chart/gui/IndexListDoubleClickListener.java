/*
 * Treats a double click on the index list as choosing the model's selected index, and disposes the
 * dialog only when that choice is accepted.
 */
package com.ib.chart.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class IndexListDoubleClickListener extends MouseAdapter {

	final IndexSelectDialog dialog;

	IndexListDoubleClickListener(IndexSelectDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Single and triple clicks are ignored.
		if (e.getClickCount() != 2) {
			return;
		}

		boolean clickFired = IndexSelectDialog.selectIndex(this.dialog,
				IndexListModel.getSelectedIndex(IndexSelectDialog.getModel(this.dialog)));

		if (clickFired) {
			this.dialog.dispose();
		}
	}

}
