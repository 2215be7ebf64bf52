package scanner.filter;

import scanner.AdvancedFilter;
import trader.common.InputException;

/**
 * What a filter control reads the filter from and hands it back to: the filter panel.
 */
public interface FilterSource
{
	/**
	 * The filter the panel's inputs give.
	 *
	 * @throws InputException when an input cannot be read
	 */
	AdvancedFilter createFilter()
		throws InputException;


	/** Makes the filter the one the scanner runs with. */
	void applyFilter(AdvancedFilter filter);


	/** Tells the user that an input could not be read. */
	void handleInvalidInput();
}
