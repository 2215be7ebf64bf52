package scanner.filter;

import scanner.AdvancedFilter;

/**
 * Reads and replaces the filter that a filter control edits.
 */
public interface FilterCallback
{
	AdvancedFilter getFilter();

	void setFilter(AdvancedFilter filter);
}
