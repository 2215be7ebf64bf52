package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jtable.basic.ColumnTableModel;

import trader.common.ui.JtsEditableTable;

/**
 * The popup menu of a settings table: its "Delete" item removes the selected row.
 */
public class MenuController implements ActionListener {
	private final JtsEditableTable table;

	public MenuController() {
		this(null);
	}

	public MenuController(JtsEditableTable table) {
		this.table = table;
	}

	public JtsEditableTable getTable() {
		return table;
	}

	/**
	 * Removes the selected row from the table's model; nothing happens with no selection.
	 */
	public boolean onDelete() {
		Object row = table == null ? null : table.getSelectedRowObject();
		if (row == null || !(table.getModel() instanceof ColumnTableModel)) {
			return false;
		}
		return ((ColumnTableModel) table.getModel()).removeRow(row);
	}

	/** The "Delete" item was chosen */
	public void actionPerformed(ActionEvent e) {
		onDelete();
	}
}
