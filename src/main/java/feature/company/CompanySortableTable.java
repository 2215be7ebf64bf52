/*
 * Column table model for company events. Its rows live in an EventRowList, and its default sorter
 * uses the DEFAULT event column's comparator. It reports per-column sort info but marks no column
 * sortable, and it paints cells on the table's own background before ActionRenderer prepares them.
 */
package feature.company;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

import feature.company.events.data.EventRowList;

import jcolumn.sort.SortContext;
import jcolumn.sort.Sortable;
import jcolumn.sort.Sorter;

import jtable.basic.ActionRenderer;
import jtable.basic.ColumnList;
import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;
import jtable.basic.IndexedList;
import jtable.basic.RowContext;

public class CompanySortableTable extends ColumnTableModel implements SortContext {

	public TableColumnModel getColumnModel() {
		return columnModel;
	}

	private TableColumnModel columnModel;

	/**
	 * The comparator is built with this model as its context while fields are still initializing,
	 * which is before the constructor body sets columnModel.
	 */
	private Sorter sorter = new Sorter(CompanyEventColumn.DEFAULT.getComparator(this));

	public CompanySortableTable(ColumnList columnDefinition) {
		super(columnDefinition);
		this.columnModel = columnDefinition.getColumnModel();
	}

	@Override
	protected IndexedList createRowList() {
		return new EventRowList(this);
	}

	public Sorter getSorter() {
		return sorter;
	}

	public void setSorter(Sorter sorter) {
		this.sorter = sorter;
	}

	public Sortable getSortInfo(int column) {
		IColumn col = columnAt(column, -1);
		// A column that does not implement Sortable reports Sortable.UNSORTED instead of null, so
		// callers need no null check.
		return col instanceof Sortable ? (Sortable) col : Sortable.UNSORTED;
	}

	public boolean isSortable(int column) {
		return false;
	}

	@Override
	public void decorateCell(JTable table, Component component,
			int rowIndex, int columnIndex, boolean selected, boolean focused) {
		super.decorateCell(table, component, rowIndex, columnIndex, selected, focused);
		// Setting the background after super.decorateCell replaces any background that the base
		// decoration applied, before ActionRenderer gets the component.
		component.setBackground(table.getBackground());
		ActionRenderer.prepareRenderer(table, this, component, ActionRenderer.defaultRenderer, rowIndex, columnIndex, selected, focused);
	}

	/**
	 * Gives the package access to the inherited handleMouseEvent.
	 */
	void handleMouse(RowContext context, int x, int y, MouseEvent e) {
		handleMouseEvent(context, x, y, e);
	}
}
