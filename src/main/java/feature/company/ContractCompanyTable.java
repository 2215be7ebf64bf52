/*
 * Table model of contracts and their company names. loadContracts hands each non-empty list to a
 * ContractLoadTask through StringUtils.execute, and addOrUpdateRow merges one resolved contract
 * into the rows by contract id. Each new row is registered at once, and onNew runs the first time
 * its company category is accepted. The sorter must be set from outside, because it starts null.
 */
package feature.company;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.table.TableColumnModel;

import jclient.AppContext;
import jclient.Contract2;
import jclient.selectmenu.OrderFilter;

import jcolumn.sort.SortContext;
import jcolumn.sort.Sortable;
import jcolumn.sort.Sorter;

import jfix.CompanyCategory;

import jsecdef.ContractList;
import jsecdef.ContractSpec;

import jtable.basic.ColumnList;
import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;
import jtable.basic.IndexedList;
import jtable.basic.ObjectList;

import jutils.StringUtils;

/**
 * Contract row model. New rows go into data, not into the shown rows, so they appear after the
 * next filterRows; matching runs over the loaded rows, removal over shown and loaded rows.
 */
public class ContractCompanyTable extends ColumnTableModel implements
		SortContext {

	public static final int DEFAULT_MODE = 1;

	public TableColumnModel getColumnModel() {
		return columnModel;
	}

	private TableColumnModel columnModel;

	private Sorter sorter;

	/**
	 * All loaded rows, including those filterRows hides; clearAll replaces this list with a new
	 * one.
	 */
	private IndexedList data = new ObjectList();

	public Set getSelected() {
		return selected;
	}

	/**
	 * Categories accepted so far; each one is added once, and only that first addition runs onNew.
	 */
	private Set selected = new HashSet();

	private OrderFilter selector;

	/**
	 * Set by loadContracts for a null or empty list and cleared only by clearAll.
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

	private static AppContext api() {
		return AppContext.get();
	}

	private ContractCompanyTable(ColumnList columnDefinition, OrderFilter selector) {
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

	public static ContractCompanyTable createTable(OrderFilter selector) {
		ColumnList columns = new ColumnList();
		columns.add(new ContractColumn());
		columns.add(new CompanyNameColumn());
		return new ContractCompanyTable(columns, selector);
	}

	/**
	 * The resolved contract's isPrimary flag picks the branch, and onNew and onSelect run only
	 * when a new row is added.
	 */
	private void addOrUpdateRow(ContractSpec contract, Runnable onNew, Runnable onSelect) {
		// This local shadows the field, so the loaded-row list is reached as this.data below.
		Contract2 data = api().contracts().resolve(contract);
		boolean addNew = true;
		ContractList chainedContracts = new ContractList();

		// a primary contract replaces the shown rows with the same contract id
		if (data.isPrimary()) {
			for (Iterator it = rows().iterator(); it.hasNext();) {
				BaseColumnDefinition row = (BaseColumnDefinition) it.next();
				int contractId = row.getContract().getConId();
				if (contractId == data.getConId()) {
					it.remove();
				}
			}
			// Loaded rows with the same id are removed too, and their definitions go into
			// chainedContracts for the replacing row; for example, two loaded rows with id 42 give
			// a new row with a two-entry chain.
			for (Iterator it = this.data.iterator(); it.hasNext();) {
				BaseColumnDefinition row = (BaseColumnDefinition) it.next();
				if (row.getContract().getConId() == data.getConId()) {
					chainedContracts.add(row.getContract().getDefinition());
					it.remove();
				}
			}

		} else {
			// a loaded primary or valid row with the same id is updated instead of adding a new one
			for (Iterator it = this.data.iterator(); it.hasNext();) {
				BaseColumnDefinition row = (BaseColumnDefinition) it.next();
				int contractId = row.getContract().getConId();
				if (contractId == data.getConId()
						&& (row.getContract().isPrimary() || row.getContract().isValid())) {
					// The break means only the first matching row is updated; with no primary or
					// valid match, the contract falls through and is added as a new row with an
					// empty chain.
					addNew = false;
					row.updateDefinition(data.getDefinition());
					break;
				}
			}
		}

		// The new row goes into the loaded rows but not the shown rows, and it is registered
		// immediately.
		if (addNew) {
			BaseColumnDefinition row = new BaseColumnDefinition(data, chainedContracts, this);
			register(row);
			this.data.append(row);
			fireTableDataChanged();
			// Missing details give an empty category, so the CompanyCategory is still built from
			// the company name.
			String category = data.getDetails() != null ? StringUtils.nullToEmpty(data.getDetails().getCategory())
					: "";
			CompanyCategory definition = new CompanyCategory(data.getCompany(),
					category);

			// The short-circuit keeps rejected categories out of selected, and add returning false
			// for a duplicate keeps onNew from running twice for one category; onSelect still runs
			// for every added row.
			if (selector.acceptsDefinition(definition)
					&& selected.add(definition)) {
				onNew.run();
			}
			onSelect.run();
		}

	}

	/**
	 * An empty or null list marks the table empty and still runs postOperation, so callers see
	 * completion either way; otherwise both callbacks go to ContractLoadTask.
	 */
	public void loadContracts(ContractList contracts, Runnable onNew, Runnable postOperation) {
		if (contracts == null || contracts.isEmpty()) {
			empty = true;
			StringUtils.execute(postOperation);
		} else {
			StringUtils.execute(new ContractLoadTask(this, contracts, onNew, postOperation));
		}
	}

	/**
	 * Replaces data and selected with new collections, so after a clear, categories seen before
	 * can run onNew again.
	 */
	public void clearAll() {
		IndexedList copy = rows();
		copy.clear();
		empty = false;
		data = new ObjectList();
		selected = new HashSet();
		fireTableDataChanged();
	}

	/**
	 * Drops all registrations and registers every loaded row again, hidden rows included.
	 */
	public void refresh() {
		clearRegistrations();
		for (Iterator it = data.iterator(); it.hasNext();) {
			BaseColumnDefinition row = (BaseColumnDefinition) it.next();
			register(row);
		}
	}

	public void filterRows(RowFilter filter) {
		IndexedList data = rows();
		data.clear();
		if (this.data != null) {
			for (Iterator it = this.data.iterator(); it.hasNext();) {
				BaseColumnDefinition row = (BaseColumnDefinition) it
						.next();
				if (filter.matches(row)) {
					data.append(row);
				}
			}
		}
		fireTableDataChanged();
	}

	/**
	 * A column that does not implement Sortable reports Sortable.UNSORTED instead of null.
	 */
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

	/**
	 * Static entry point that lets other classes in the package call the private addOrUpdateRow.
	 */
	static void addOrUpdateRow(ContractCompanyTable table, ContractSpec contract, Runnable onNew,
			Runnable onSelect) {
		table.addOrUpdateRow(contract, onNew, onSelect);
	}
}
