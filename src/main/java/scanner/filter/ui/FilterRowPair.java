package scanner.filter.ui;

import scanner.AdvancedFilter;
import trader.common.TraderException;

/**
 * Two inputs that make one filter (a range: its low and its high end).
 */
public class FilterRowPair extends FilterRow
{
	private final FilterRow first;
	private final FilterRow second;

	public FilterRowPair(FilterRow first, FilterRow second)
	{
		this.first = first;
		this.second = second;
	}

	public FilterRow getFirst()
	{
		return first;
	}

	public FilterRow getSecond()
	{
		return second;
	}

	public void clear()
	{
		first.clear();
		second.clear();
	}

	/** Both inputs are written; true when either holds a value. */
	public boolean applyTo(AdvancedFilter filter)
		throws TraderException
	{
		boolean firstApplied = first.applyTo(filter);
		boolean secondApplied = second.applyTo(filter);
		return firstApplied || secondApplied;
	}
}
