/*
 * Table model of classification entries for a symbol search. loadData fills the shown rows with
 * the entries the OrderFilter accepts, gathers the accepted categories into selected, and copies
 * the shown rows into the data snapshot. filterRows then rebuilds the shown rows from that
 * snapshot, and refresh re-registers the snapshot rows. The sorter must be set from outside,
 * because it starts null.
 */
package feature.company;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.table.TableColumnModel;

import jclient.selectmenu.OrderFilter;

import jcolumn.sort.SortContext;
import jcolumn.sort.Sortable;
import jcolumn.sort.Sorter;

import jfix.ClassificationEntry;
import jfix.ClassificationResponse;
import jfix.CompanyCategory;

import jtable.basic.ColumnList;
import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;
import jtable.basic.IndexedList;
import jtable.basic.ObjectList;

public class CompanyTable extends ColumnTableModel implements
		SortContext {

	public TableColumnModel getColumnModel() {
		return columnModel;
	}

	private TableColumnModel columnModel;

	private Sorter sorter;

	/**
	 * Snapshot of the rows from the last loadData; filterRows and refresh read this list, not the
	 * shown rows.
	 */
	private IndexedList data = new ObjectList();

	public Set getSelected() {
		return selected;
	}

	private Set selected = new HashSet();

	private OrderFilter selector;

	/**
	 * Set only when loadData gets a null or empty response; reset clears it, but a later non-empty
	 * loadData leaves it unchanged.
	 */
	private boolean empty;

	public Sorter getSorter() {
		return sorter;
	}

	public boolean isEmpty() {
		return empty;
	}

	public void setSorter(Sorter sorter) {
		this.sorter = sorter;
	}

	private CompanyTable(ColumnList columnDefinition, OrderFilter selector) {
		super(columnDefinition);
		this.columnModel = columnDefinition.getColumnModel();
		this.selector = selector;
	}

	public int[] getColumnWidths() {
		TableColumnModel model = getColumnModel();
		int[] widths = new int[model.getColumnCount()];
		for (int i = 0; i < widths.length; i++) {
			widths[i] = model.getColumn(i).getWidth();
		}
		return widths;
	}

	public static CompanyTable createTable(OrderFilter selector) {
		ColumnList columns = new ColumnList();
		columns.add(new CompanySymbolColumn());
		columns.add(new CompanyDescriptionColumn());
		columns.add(new CompanyProductsColumn());
		return new CompanyTable(columns, selector);
	}

	/**
	 * Clears only the shown rows and keeps data and selected, so a later filterRows shows the old
	 * rows again.
	 */
	public void reset() {
		empty = false;
		IndexedList copy = rows();
		copy.clear();
		fireTableDataChanged();
	}

	/**
	 * For example, a response of five entries of which the selector accepts three leaves three
	 * shown rows and a three-row snapshot.
	 */
	public void loadData(ClassificationResponse response) {
		IndexedList copy = rows();
		copy.clear();
		if (response != null && !response.isEmpty()) {
			int size = response.size();

			for (int i = 0; i < size; i++) {
				ClassificationEntry order = response.get(i);
				if (selector.acceptsEntry(order)) {
					ClassificationRow row = new ClassificationRow(order);
					copy.append(row);
				}
			}
			// A new set replaces the old one instead of clearing it, so a set returned earlier by
			// getSelected keeps its previous contents.
			this.selected = new HashSet();
			for (CompanyCategory definition : response.getCategories()) {
				if (selector.acceptsDefinition(definition)) {
					selected.add(definition);
				}
			}
		} else {
			selected = new HashSet();
			// The snapshot below is still rebuilt from the now-empty rows, so a filterRows call
			// afterwards shows nothing.
			empty = true;
		}
		// The snapshot is taken after the selector check, so filterRows can only narrow the rows
		// the selector already accepted.
		data = copySelected();
		fireTableDataChanged();
	}

	/**
	 * Drops all registrations and registers each snapshot row again, including the rows that
	 * filterRows currently hides.
	 */
	public void refresh() {
		clearRegistrations();
		for (Iterator it = data.iterator(); it.hasNext();) {
			ClassificationRow row = (ClassificationRow) it.next();
			register(row);
		}
	}

	/**
	 * Copies into a new list so that later clears of the shown rows, as in reset and filterRows,
	 * leave the snapshot intact.
	 */
	private IndexedList copySelected() {
		ObjectList select = new ObjectList();
		for (Iterator it = rows().iterator(); it.hasNext();) {
			ClassificationRow row = (ClassificationRow) it.next();
			select.add(row);
		}
		return select;
	}

	/**
	 * The local variable shadows the field: the shown rows are cleared and then refilled with the
	 * snapshot rows the filter accepts, so a filter that accepts nothing empties the table.
	 */
	public void filterRows(RowFilter filter) {
		IndexedList data = rows();
		data.clear();
		if (this.data != null) {
			for (Iterator it = this.data.iterator(); it.hasNext();) {
				ClassificationRow row = (ClassificationRow) it.next();
				if (filter.matches(row)) {
					data.append(row);
				}
			}
		}
		fireTableDataChanged();
	}

	public Sortable getSortInfo(int column) {
		IColumn col = columnAt(column, -1);
		return col instanceof Sortable ? (Sortable) col : Sortable.UNSORTED;
	}

	public boolean isSortable(int column) {
		return false;
	}

	/**
	 * setSorter must have been called first, because sorter starts null.
	 */
	void resort() {
		getSorter().update(this);
	}
}
