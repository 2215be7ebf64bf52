/*
 * An ObjectList of RowContext rows with bounds-checked lookup, filter-based removal and a layout
 * pass over every row; shared filter and layout listener instances are exposed as constants.
 */
package jclient;

import feature.rss.ItemModelBase;
import feature.rss.ManagerContext;

import java.util.Iterator;

import jtable.basic.ObjectList;

public class RowList extends ObjectList {

	/**
	 * Any index below 0 or at least size() gives null instead of an exception, so callers must
	 * check for null.
	 */
	public RowContext getRow(int i) {
		if (i < 0)
			return null;
		if (i < size())
			return (RowContext) super.get(i);
		else
			return null;
	}

	/** Appends the row at the end of the list. */
	public void addRow(Object row) {
		add(row);
	}

	public void removeRows(RowFilter filter) {

		// Removal goes through the iterator, so rows can be dropped during the walk without a
		// ConcurrentModificationException.
		for (Iterator it = iterator(); it.hasNext();)
			if (filter.accepts((RowContext) it.next()))
				it.remove();

		return;
	}

	public void forEachRow(LayoutListener layoutListener) {
		for (RowContext ctx : (Iterable<RowContext>) this)
			layoutListener.applyLayout(ctx);
	}
	
	public static final RowFilter ROW_FILTER = new QuotePanel();
	public static final LayoutListener ROW_ACTION = new RowAction();
	public static final LayoutListener ROW_VISITOR = new RowCallback();

    public int apply(ManagerContext context) { return 0; }

    public int merge(ItemModelBase item) { return 0; }
}
