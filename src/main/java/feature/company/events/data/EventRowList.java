package feature.company.events.data;

import java.util.Collection;

import feature.company.CompanySortableTable;

import jtable.basic.ObjectList;

/**
 * The rows of an event table, kept in the order of the table's sorter: each row added goes where
 * the sorter places it.
 */
public class EventRowList extends ObjectList {
	private final CompanySortableTable table;

	public EventRowList(CompanySortableTable table) {
		this.table = table;
	}

	public boolean add(Object row) {
		super.add(row);
		table.getSorter().sort(this);
		return true;
	}

	public boolean addAll(Collection rows) {
		boolean changed = super.addAll(rows);
		table.getSorter().sort(this);
		return changed;
	}

	public int addAndGetIndex(Object row) {
		add(row);
		return indexOf(row);
	}
}
