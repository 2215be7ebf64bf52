/*
 * Callback for the search view that works on the filter list alone. setFilter loads the given
 * filter, rebuilds the panel, marks the list unmodified and then reloads from the list's own
 * context; applyFilter does exactly the same. No permission is given and no row is ever mapped
 * back to a filter, and validation errors show a fixed message.
 */
package scanner.filter;

import jutils.StringUtils;

import scanner.AdvancedFilter;
import scanner.filter.ui.FilterRow;
import scanner.permission.ScanPermission;

class SearchFilterAdapter implements FilterCallback
{
	private SearchFilterAdapter(FocusHelper helper)
	{
		owner = helper;
	}


	public AdvancedFilter getFilter()
	{
		return owner.getFilterList().getFilter();
	}


	public ScanPermission getPermission()
	{
		return null;
	}


	public void setFilter(AdvancedFilter filter)
	{
		// Order matters: the panel is rebuilt after the new filter loads, and the modified flag is
		// cleared before the final reload from the list's context.
		owner.getFilterList().load(filter);
		owner.getFilterList().getFilterPanel().rebuild();
		owner.getFilterList().setModified(false);
		owner.getFilterList().load(owner.getFilterList().getContext());
	}


	public void applyFilter(AdvancedFilter filter)
	{
		setFilter(filter);
	}


	public void onValidationError()
	{
		StringUtils.showError("validation error");
	}


	public void refresh()
	{
		owner.getFilterList().reset();
		owner.getFilterList().load(owner.getFilterList().getContext());
	}


	public AbstractFilter findFilter(FilterRow entry)
	{
		return null;
	}


	final FocusHelper owner;
}
