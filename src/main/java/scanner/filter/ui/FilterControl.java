package scanner.filter.ui;

import java.awt.Component;

import scanner.AdvancedFilter;

/**
 * A control of a filter panel that sets one value of the filter.
 */
public interface FilterControl
{
	/** The component the control is shown in (input errors point at it). */
	Component getComponent();


	/** Writes the control's value into the filter. */
	void updateFilter(AdvancedFilter filter);


	void setControlEnabled(boolean enabled);
}
