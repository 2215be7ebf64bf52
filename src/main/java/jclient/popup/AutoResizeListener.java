/*
 * Popup action that auto-resizes the columns of the table model behind its ResizeColumnsItem,
 * choosing the resize path by the model's type.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jtable.basic.RowContext;

import scanner.ScannerPage;
import scanner.ScannerTable;

class AutoResizeListener implements ActionListener {
	AutoResizeListener(ResizeColumnsItem owner) { this.owner = owner; }
	public void actionPerformed(ActionEvent e) {
		// A model that is not a RowContext cannot be resized here, so the click does nothing.
		if(! (ResizeColumnsItem.getModel(owner) instanceof RowContext))
			return ;
		// Scanner tables resize through their ScannerPage. Every other RowContext resizes itself
		// by calling executeAutoResize(true).
		if(! (ResizeColumnsItem.getModel(owner) instanceof ScannerTable)) {
			((RowContext) ResizeColumnsItem.getModel(owner)).executeAutoResize(true);
		} else {
			((ScannerPage) ((ScannerTable)
					ResizeColumnsItem.getModel(owner))
					.page()).autoResizeColumns() ;
		}
	}
	final ResizeColumnsItem owner;
}
