package scanner.filter.ui;

import scanner.AdvancedFilter;
import trader.common.TraderException;

/**
 * The input of one filter on a filter panel.
 */
public abstract class FilterRow
{
	/** Empties the input. */
	public abstract void clear();


	/**
	 * Writes the input's value into the filter.
	 *
	 * @return false when the input holds no value
	 */
	public abstract boolean applyTo(AdvancedFilter filter)
		throws TraderException;
}
