package scanner.filter.ui;

import javax.swing.text.JTextComponent;

import scanner.AdvancedFilter;

/**
 * The texts of a filter's text inputs.
 */
public class FilterTexts
{
	/** The input's text as typed; empty for an input that holds no text. */
	public static String getRawText(FilterControl control)
	{
		return control.getComponent() instanceof JTextComponent ? ((JTextComponent) control.getComponent()).getText() : "";
	}

	/** The text the input gives the filter: its trimmed text. */
	public static String getText(FilterControl control, AdvancedFilter filter)
	{
		return getRawText(control).trim();
	}
}
