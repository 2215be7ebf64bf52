/*
 * On an action, clears the column sort state for the column bound to the given ColumnMenuItem2.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jcolumn.ColumnSortMouseHandler;

class ShowColumnsActionListener implements ActionListener {
	final ColumnMenuItem2 item;
	
	ShowColumnsActionListener( ColumnMenuItem2 item_) {
		item = item_;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ColumnSortMouseHandler.clearSortState( ColumnMenuItem2.getColumn( item));
	}
}
