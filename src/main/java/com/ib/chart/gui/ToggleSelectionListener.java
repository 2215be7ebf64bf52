/*
 * Flips the given selection check box on each mouse release over whatever component this listener
 * is registered with.
 */
package com.ib.chart.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ToggleSelectionListener extends MouseAdapter {

	final SelectionCheckBox checkBox;

	final IndexComparisonPanel owner;

	ToggleSelectionListener(IndexComparisonPanel owner, SelectionCheckBox checkBox) {
		super();
		this.owner = owner;
		this.checkBox = checkBox;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		checkBox.setSelected(!checkBox.isSelected());
	}

}
