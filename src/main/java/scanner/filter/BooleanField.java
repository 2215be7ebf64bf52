package scanner.filter;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;

import scanner.AdvancedFilter;

/**
 * A filter field of a yes or no value: shown as a check box (BooleanFieldBinding) or as a pair of
 * radio buttons (BooleanFieldView); its value goes into the filter under its key.
 */
public class BooleanField extends AbstractField
{
	// the tooltip and the value format ("yes,no": the texts of true and false) the parameters give
	private String m_toolTip;
	private String m_valueFormat;

	private transient JCheckBox checkBox;
	private transient JRadioButton trueButton;
	private transient JRadioButton falseButton;

	public String getToolTip()
	{
		return m_toolTip;
	}

	public String getValueFormat()
	{
		return m_valueFormat;
	}

	static JCheckBox checkBoxOf(BooleanField field)
	{
		if (field.checkBox == null) {
			field.checkBox = new JCheckBox(field.getDisplayName());
		}
		return field.checkBox;
	}

	static JRadioButton getTrueButton(BooleanField field)
	{
		if (field.trueButton == null) {
			field.trueButton = new JRadioButton(formatValue(true, field.m_valueFormat));
		}
		return field.trueButton;
	}

	static JRadioButton getFalseButton(BooleanField field)
	{
		if (field.falseButton == null) {
			field.falseButton = new JRadioButton(formatValue(false, field.m_valueFormat));
		}
		return field.falseButton;
	}

	/** The field's value in the filter; null when the filter sets none. */
	static String filterValueOf(BooleanField field, AdvancedFilter filter)
	{
		return filter == null ? null : filter.getValue(field.getKey());
	}

	static String getValue(BooleanField field, AdvancedFilter filter)
	{
		return filterValueOf(field, filter);
	}

	/** The text of the value in the format ("yes,no"); "true" or "false" without one. */
	static String formatValue(boolean value, String format)
	{
		if (format != null && format.indexOf(',') > 0) {
			String[] texts = format.split(",", 2);
			return (value ? texts[0] : texts[1]).trim();
		}
		return String.valueOf(value);
	}

	/** The filter entry of the value: "key=value". */
	static String format(boolean value, String key)
	{
		return key + "=" + value;
	}
}
