package jtable.row;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import jtable.basic.ColumnList;
import jtable.basic.IColumn;
import jtable.basic.TableConfig;

/**
 * The columns of a table as the user arranged them, in order; hidden columns stay in the list.
 * The tables that show the layout are told when it changes and take its visible columns again.
 */
public class JtsTableLayout extends TableConfig {
	private final transient List tables = new ArrayList();

	public JtsTableLayout() {
	}

	/**
	 * The column with the key, or null when the columns hold none.
	 */
	public static IColumn findColumn(int key, ColumnList columns) {
		int index = columns.indexOfColumnKey(key);
		return index < 0 ? null : columns.getColumn(index);
	}

	/**
	 * A layout with the same columns, to be edited and then put back with addAll.
	 */
	public JtsTableLayout copy() {
		JtsTableLayout copy = new JtsTableLayout();
		copy.addAll(this);
		return copy;
	}

	public void setColumnVisible(IColumn column, boolean visible) {
		column.setShown(visible);
	}

	/**
	 * The visible columns; each keeps its position in the layout as its model index.
	 */
	public TableColumnModel getColumnModel() {
		TableColumnModel model = super.getColumnModel();
		for (int i = model.getColumnCount() - 1; i >= 0; i--) {
			TableColumn column = model.getColumn(i);
			if (!getColumn(column.getModelIndex()).shown())
				model.removeColumn(column);
		}
		return model;
	}

	public void addTable(JTable table) {
		if (!tables.contains(table))
			tables.add(table);
	}

	public void removeTable(JTable table) {
		tables.remove(table);
	}

	/**
	 * Gives every table that shows the layout its visible columns again.
	 */
	public void apply() {
		for (Iterator it = new ArrayList(tables).iterator(); it.hasNext();) {
			JTable table = (JTable) it.next();
			table.setColumnModel(getColumnModel());
		}
	}

	public void refresh() {
		apply();
	}

	public void notifyChanged() {
		apply();
	}

	public void fireLayoutChanged() {
		apply();
	}

	/** The columns of the layout: the layout is its own column list. */
	public ColumnList getColumns() {
		return this;
	}
}
