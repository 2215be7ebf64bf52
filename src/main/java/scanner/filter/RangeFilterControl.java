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

/**
 * Range filter group whose combo picks which range filter's from and to keys get the two entered
 * texts.
 */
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

	public boolean matches(AdvancedFilter abasefilter)
		throws InputException
	{
		String fromText = getFromText(abasefilter);
		String toText = getToText(abasefilter);
		// Both texts empty means the group sets nothing and reports no match.
		if(!StringUtils.isNotEmpty(fromText) && !StringUtils.isNotEmpty(toText))
			return false;
		// The selected combo item decides the range filter whose keys are written, which may
		// differ from rangeFilter.
		ComboValue v = (ComboValue)combo.getSelectedItem();
		String _fieldName = (String)VirtualFilter.fieldNamesOf(virtualFilter).get(v);
		RangeFilter _rangeFilter = (RangeFilter)VirtualFilter.rangeFiltersOf(virtualFilter).get(_fieldName);
		if(!_rangeFilter.skipsRangeCheck())
			validateRange(_rangeFilter);
		// Both values are always set
		boolean fromSet = abasefilter.setValue(_rangeFilter.getFromField().getKey(), fromText);
		boolean toSet = abasefilter.setValue(_rangeFilter.getToField().getKey(), toText);
		return fromSet || toSet;
	}

	private void validateRange(RangeFilter rangeFilter)
		throws InputException
	{
		String fromField = getFromRawText();
		String toField = getToRawText();
		// Both bounds start at Double.MAX_VALUE, so the order check below is only applied when
		// both texts are present.
		double minVal = 1.7976931348623157E+308D;
		double maxVal = 1.7976931348623157E+308D;
		if(StringUtils.isNotEmpty(fromField))
			try
			{
				// Text the shared formatter can read (such as with grouping) goes through it;
				// anything else goes to Numbers.parseDouble.
				if(NumberFormatter.canParse(fromField))
					minVal = NumberFormatter.format.parse(fromField).doubleValue();
				else
					minVal = Numbers.parseDouble(fromField);
			}
			catch(Exception expt)
			{
				throw InputException.invalidNumber(fromField, (JComponent)getToControl().getComponent());
			}
		if(StringUtils.isNotEmpty(toField))
			try
			{
				if(NumberFormatter.canParse(toField))
					maxVal = NumberFormatter.format.parse(toField).doubleValue();
				else
					maxVal = Numbers.parseDouble(toField);
			}
			catch(Exception expt)
			{
				throw InputException.invalidNumber(toField, (JComponent)getFromControl().getComponent());
			}
		// Equal bounds pass; only from greater than to is refused, as with 10 and 5.
		if(StringUtils.isNotEmpty(fromField) && StringUtils.isNotEmpty(toField) && minVal > maxVal)
			throwRangeError(rangeFilter);
	}

	/**
	 * The from text is read from the control getToControl returns, and the to text from
	 * getFromControl.
	 */
	String getFromText(AdvancedFilter abasefilter)
		throws InputException
	{
		return FilterTexts.getText(getToControl(), abasefilter);
	}

	String getFromRawText()
		throws InputException
	{
		return FilterTexts.getRawText(getToControl());
	}

	String getToText(AdvancedFilter abasefilter)
		throws InputException
	{
		return FilterTexts.getText(getFromControl(), abasefilter);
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
		throw new InputException(TagConstants.rangeOrderError.format(field), getToControl().getComponent());
	}

	public AbstractFilter getFilter() {
		return getVirtualFilter();
	}

	RangeFilterControl(VirtualFilter virtualFilter, RangeFilter rangeFilter, RangeFilterBinder filterBinder, JComboBox combo, RangeFilterControlAccess access) {
		this(virtualFilter, rangeFilter, filterBinder, combo);
	}
}
