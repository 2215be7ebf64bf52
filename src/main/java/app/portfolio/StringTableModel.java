/*
 * Table model whose cells can never be edited and whose columns, named by the given array, all
 * declare String as their type; it keeps a reference to its owner.
 */
package app.portfolio;

import javax.swing.table.DefaultTableModel;

class StringTableModel extends DefaultTableModel {

	public StringTableModel(TableOwner owner, String[] names) {
		super ();
		this.owner = owner;
		setColumnIdentifiers (names);
	}

	public boolean isCellEditable (int row, int col) {
		return false;
	}
	
	public Class getColumnClass (int col) {
		return String.class;
	}
	
	final TableOwner owner;
}
