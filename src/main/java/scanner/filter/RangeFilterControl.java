/*
 * Drives a from/to range filter whose target field pair is chosen by a combo. The two text
 * controls come from a RangeFilterBinder. The combo's selected ComboValue is mapped through the
 * VirtualFilter's field-name map and range-filter map to the RangeFilter that receives the values.
 * matches reads both texts, checks their numeric order unless the chosen filter skips that check,
 * and writes both keys into the AdvancedFilter. reset clears the binder.
 */
package scanner.filter;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import norrivio.attribs.format.NumberFormatter;

import jutils.StringUtils;

import scanner.AdvancedFilter;
import scanner.filter.ui.FilterControl;
import scanner.filter.ui.FilterControlGroup;
import scanner.filter.ui.FilterTexts;

import trader.common.InputException;
import trader.common.document.Numbers;
import trader.common.tag.TagConstants;

public final class RangeFilterControl
	implements FilterControlGroup {

	private final RangeFilter rangeFilter;
	private final RangeFilterBinder filterBinder;
	private final JComboBox combo;
	final VirtualFilter virtualFilter;

	public JComboBox getCombo() {
		return combo;
	}

	public FilterControl getFromControl() {
		return RangeFilterBinder.fromControlOf(filterBinder);
	}

	public FilterControl getToControl() {
		return RangeFilterBinder.toControlOf(filterBinder);
	}

	public FilterControl getSecondaryControl() {
		return null;
	}

	public RangeFilter getRangeFilter() {
		return rangeFilter;
	}

	public FilterControl getTertiaryControl() {
		return null;
	}

	public AbstractField getAbstractField() {
		return rangeFilter.getFromField();
	}

	public VirtualFilter getVirtualFilter() {
		return virtualFilter;
	}

	/**
	 * The component reported for the whole group is the one from the to-control.
	 */
	public Component getComponent() {
		return RangeFilterBinder.toControlOf(filterBinder).getComponent();
	}

	private RangeFilterControl(VirtualFilter virtualFilter, RangeFilter rangeFilter, RangeFilterBinder filterBinder, JComboBox combo) {
		this.virtualFilter = virtualFilter;
		this.rangeFilter = rangeFilter;
		this.filterBinder = filterBinder;
		this.combo = combo;
	}

	public void reset() {
		filterBinder.clear();
	}

	public boolean matches(AdvancedFilter filter)
		throws InputException
	{
		String fromText = getFromText(filter);
		String toText = getToText(filter);
		// When both texts are empty, the filter is left untouched and false is returned.
		if(!StringUtils.isNotEmpty(fromText) && !StringUtils.isNotEmpty(toText))
			return false;
		ComboValue v = (ComboValue)combo.getSelectedItem();
		String fieldName = (String)VirtualFilter.fieldNamesOf(virtualFilter).get(v);
		RangeFilter selectedFilter = (RangeFilter)VirtualFilter.rangeFiltersOf(virtualFilter).get(fieldName);
		// Order is checked on the raw control texts before any value is written, so a bad range
		// leaves the filter unchanged.
		if(!selectedFilter.skipsRangeCheck())
			validateRange(selectedFilter);
		// Both values are always set
		boolean fromSet = filter.setValue(selectedFilter.getFromField().getKey(), fromText);
		boolean toSet = filter.setValue(selectedFilter.getToField().getKey(), toText);
		// True if either setValue call returns true.
		return fromSet || toSet;
	}

	private void validateRange(RangeFilter rangeFilter)
		throws InputException
	{
		String fromText = getFromRawText();
		String toText = getToRawText();
		// Both start at Double.MAX_VALUE, but they are compared only when both texts are
		// non-empty, so the defaults never reach the comparison.
		double minVal = Double.MAX_VALUE;
		double maxVal = Double.MAX_VALUE;
		if(StringUtils.isNotEmpty(fromText))
			try
			{
				// Text that NumberFormatter accepts is parsed with its shared format; anything
				// else goes to Numbers.parseDouble. Any exception becomes an invalid-number
				// InputException.
				if(NumberFormatter.canParse(fromText))
					minVal = NumberFormatter.format.parse(fromText).doubleValue();
				else
					minVal = Numbers.parseDouble(fromText);
			}
			catch(Exception expt)
			{
				throw InputException.invalidNumber(fromText, (JComponent)getToControl().getComponent());
			}
		if(StringUtils.isNotEmpty(toText))
			try
			{
				if(NumberFormatter.canParse(toText))
					maxVal = NumberFormatter.format.parse(toText).doubleValue();
				else
					maxVal = Numbers.parseDouble(toText);
			}
			catch(Exception expt)
			{
				throw InputException.invalidNumber(toText, (JComponent)getFromControl().getComponent());
			}
		// Example: from "10" and to "5" give minVal 10 > maxVal 5, so the range error is thrown;
		// equal bounds pass.
		if(StringUtils.isNotEmpty(fromText) && StringUtils.isNotEmpty(toText) && minVal > maxVal)
			throwRangeError(rangeFilter);
	}

	String getFromText(AdvancedFilter filter)
		throws InputException
	{
		// The from text is read from the control returned by getToControl, and getToText below
		// reads getFromControl.
		return FilterTexts.getText(getToControl(), filter);
	}

	String getFromRawText()
		throws InputException
	{
		return FilterTexts.getRawText(getToControl());
	}

	String getToText(AdvancedFilter filter)
		throws InputException
	{
		return FilterTexts.getText(getFromControl(), filter);
	}

	String getToRawText()
		throws InputException
	{
		return FilterTexts.getRawText(getFromControl());
	}

	void throwRangeError(RangeFilter rangeFilter)
		throws InputException
	{
		String field[] = {
	        rangeFilter.getFromField().getDisplayName(), rangeFilter.getToField().getDisplayName()
	    };
		// The message is the rangeOrderError tag formatted with the from and to display names,
		// attached to the to-control's component.
		throw new InputException(TagConstants.rangeOrderError.format(field), getToControl().getComponent());
	}

	public AbstractFilter getFilter() {
		return getVirtualFilter();
	}

	RangeFilterControl(VirtualFilter virtualFilter, RangeFilter rangeFilter, RangeFilterBinder filterBinder, JComboBox combo, RangeFilterControlAccess access) {
		this(virtualFilter, rangeFilter, filterBinder, combo);
	}
}
