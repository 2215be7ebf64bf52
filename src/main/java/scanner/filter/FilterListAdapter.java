/*
 * Callback that links a FocusHelper's filter list to the scan context's advanced filter. setFilter
 * and applyFilter both store the filter in the context and copy its state to the helper, but only
 * when FocusHelper.canApply allows it; setFilter then reloads the list, applyFilter runs the
 * list's apply. findFilter maps a row back to its filter, and getPermission derives the scan
 * permission from the helper's account.
 */
package scanner.filter;

import java.util.Iterator;

import scanner.AdvancedFilter;
import scanner.filter.ui.FilterRow;
import scanner.filter.ui.FilterRowPair;
import scanner.permission.ScanPermission;

class FilterListAdapter implements FilterCallback
{	
	private FilterListAdapter(FocusHelper helper)
	{
		owner = helper;
	}


	public AdvancedFilter getFilter()
	{
		return owner.getContext().getAdvancedFilter();
	}


	public void setFilter(AdvancedFilter filter)
	{
		// When canApply is false, the filter is dropped entirely: the context, the state and the
		// list all stay as they were.
		if(FocusHelper.canApply(owner)) {
			owner.getContext().setAdvancedFilter(filter);

			FocusHelper.setFilterState(owner, filter.getFilterState());

			refresh();
		}
	}


	public void applyFilter(AdvancedFilter filter)
	{
		if (FocusHelper.canApply(owner)) {
			owner.getContext().setAdvancedFilter(filter);
			FocusHelper.setFilterState(owner, filter.getFilterState());

			owner.getFilterList().apply();
		}
	}


	public void refresh()
	{   
		// Reset comes first so the list is rebuilt from the context alone, not merged with earlier
		// rows.
		owner.getFilterList().reset();
		owner.getFilterList().load(owner.getContext());
	}


	public void onValidationError()
	{
	}


	public AbstractFilter findFilter(FilterRow entry)
	{
		// Linear search over the filter-to-row map. A row matches directly or as either half of a
		// FilterRowPair, the first hit ends the search, and null comes back when no row matches.
		Iterator iterator = FocusHelper.getFilterRows(owner).keySet().iterator();
		AbstractFilter filter = null;

		while  (iterator.hasNext()) {
			AbstractFilter current = (AbstractFilter) iterator.next();

			FilterRow currentRow = (FilterRow) FocusHelper.getFilterRows(owner).get(current);

			if (currentRow == entry) {
				filter = current;
				break;
			} else if (currentRow instanceof FilterRowPair) {
				FilterRowPair selector = (FilterRowPair) currentRow;

				if ((selector.getFirst() == entry) || 
						(selector.getSecond() == entry)) {

					filter = current;
					break;
				}
			}
		}

		return filter;
	}


	public ScanPermission getPermission()
	{
		return ScanPermission.of(FocusHelper.getAccountOf(owner).getPermissionId());
	}


	final FocusHelper owner;
}
