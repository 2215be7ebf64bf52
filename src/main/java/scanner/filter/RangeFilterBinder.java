/*
 * Pairs a range's from and to controls so both can be cleared in one call; only a control whose
 * component is a text component is emptied, and any other control keeps its value.
 */
package scanner.filter;

import javax.swing.text.JTextComponent;

import scanner.filter.ui.FilterControl;

/**
 * The two inputs of a range (RangeFilterControl): its from and its to control.
 */
public class RangeFilterBinder
{
	private final FilterControl fromControl;
	private final FilterControl toControl;

	public RangeFilterBinder(FilterControl fromControl, FilterControl toControl)
	{
		this.fromControl = fromControl;
		this.toControl = toControl;
	}

	/**
	 * Package-level accessors let other filter classes reach each bound's control.
	 */
	static FilterControl fromControlOf(RangeFilterBinder binder)
	{
		return binder.fromControl;
	}

	static FilterControl toControlOf(RangeFilterBinder binder)
	{
		return binder.toControl;
	}

	/** Empties both inputs. */
	public void clear()
	{
		clear(fromControl);
		clear(toControl);
	}

	private static void clear(FilterControl control)
	{
		// A null text empties a Swing text component; a combo or other component is skipped
		// untouched.
		if (control.getComponent() instanceof JTextComponent) {
			((JTextComponent) control.getComponent()).setText(null);
		}
	}
}
