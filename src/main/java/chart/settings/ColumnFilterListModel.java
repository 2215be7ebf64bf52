/*
 * A list model over column filters. setFilters replaces the contents and refreshes, copyFilters
 * writes them into a caller's list, and refreshAt refreshes one filter and notifies listeners for
 * that row.
 */
package chart.settings;

import java.util.ArrayList;

import talrenex.Refreshable;

import veldaren.ListModelBase;

public class ColumnFilterListModel extends ListModelBase implements Refreshable {

	public ColumnFilterListModel() {
		super( new ArrayList());
	}
	
	public void refreshAt(int index) {
		((ColumnFilter)getElementAt(index)).refresh();
		fireContentsChanged(this, index, index);
	}

	public void setFilters( ArColumnFilter filters) {
		getFilters().clear();
		getFilters().addAll(filters);
		refresh();
	}

	public void copyFilters( ArColumnFilter filters) {
		// Clearing first makes the target an exact copy rather than an append.
		filters.clear();
		filters.addAll(getFilters());
	}
}
