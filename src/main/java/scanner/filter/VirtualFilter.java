package scanner.filter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;

/**
 * A filter that stands for several range filters, one of which its combo picks (RangeFilterControl):
 * each range filter is offered as a combo value named after it.
 */
public class VirtualFilter extends AbstractFilter
{
	// the range filters the parameters list for it
	private List m_rangeFilters = new ArrayList();

	private transient Map fieldNames;
	private transient Map rangeFilters;

	/** The combo value of each range filter, to the filter's code. */
	static Map fieldNamesOf(VirtualFilter filter)
	{
		build(filter);
		return filter.fieldNames;
	}

	/** The range filters by their codes. */
	static Map rangeFiltersOf(VirtualFilter filter)
	{
		build(filter);
		return filter.rangeFilters;
	}

	private static void build(VirtualFilter filter)
	{
		if (filter.fieldNames != null) {
			return;
		}
		filter.fieldNames = new LinkedHashMap();
		filter.rangeFilters = new LinkedHashMap();
		for (Iterator it = filter.m_rangeFilters.iterator(); it.hasNext();) {
			RangeFilter range = (RangeFilter) it.next();
			filter.fieldNames.put(new ComboValue(range.getDisplayName(false)), range.getCode());
			filter.rangeFilters.put(range.getCode(), range);
		}
	}
}
