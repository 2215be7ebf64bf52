package scanner.filter;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import scanner.AdvancedFilter;
import scanner.filter.ui.FilterControl;

/**
 * A change of a yes or no field's check box: the control writes its value into the panel's
 * filter, which the scanner then runs with.
 */
public class CheckBoxChangeListener implements ChangeListener
{
	private final BooleanFieldBinding binding;
	private final FilterControl control;
	private final FilterSource source;

	CheckBoxChangeListener(BooleanFieldBinding binding, FilterControl control, FilterSource source)
	{
		this.binding = binding;
		this.control = control;
		this.source = source;
	}

	public void stateChanged(ChangeEvent e)
	{
		try {
			AdvancedFilter filter = source.createFilter();
			control.updateFilter(filter);
			source.applyFilter(filter);
		} catch (trader.common.InputException exception) {
			source.handleInvalidInput();
		}
	}
}
