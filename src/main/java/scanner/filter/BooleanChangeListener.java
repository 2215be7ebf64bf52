package scanner.filter;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import scanner.AdvancedFilter;
import scanner.filter.ui.FilterRow;

/**
 * A change of a yes or no field's buttons writes the row into the callback's filter.
 */
public class BooleanChangeListener implements ChangeListener
{
	private final BooleanFieldView view;
	private final FilterRow row;
	private final FilterCallback callback;

	BooleanChangeListener(BooleanFieldView view, FilterRow row, FilterCallback callback)
	{
		this.view = view;
		this.row = row;
		this.callback = callback;
	}

	public void stateChanged(ChangeEvent e)
	{
		AdvancedFilter filter = callback.getFilter() == null ? new AdvancedFilter() : callback.getFilter();
		try {
			row.applyTo(filter);
		} catch (trader.common.TraderException exception) {
			return;
		}
		callback.setFilter(filter);
	}
}
