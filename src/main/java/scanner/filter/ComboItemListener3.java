/*
 * Item listener that refreshes the filter each time a TripleComboField combo's selection changes,
 * using a new filter created by the FilterSource.
 */
package scanner.filter;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import scanner.AdvancedFilter;
import scanner.filter.ui.FilterControl;

import trader.common.InputException;

class ComboItemListener3
	implements ItemListener
{

	final TripleComboField field;
	final FilterSource filterSource;
	final FilterControl filterTarget;

	public void itemStateChanged(ItemEvent event)
	{
		try
		{
			// The control's updateFilter runs first so that the applied filter carries its value.
			// If either call throws InputException, the apply is skipped and invalid input is
			// reported.
			AdvancedFilter filter = filterSource.createFilter();
			filterTarget.updateFilter(filter);
			filterSource.applyFilter(filter);
		}
		catch(InputException exception)
		{
			filterSource.handleInvalidInput();
		}
	}

	ComboItemListener3(TripleComboField comboField, FilterSource filterSource, FilterControl control)
	{
		super();
		this.field = comboField;
		this.filterSource = filterSource;
		this.filterTarget = control;
	}
}
