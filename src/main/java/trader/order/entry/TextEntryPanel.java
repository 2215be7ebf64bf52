package trader.order.entry;

import javax.swing.JTextField;

import trader.common.buttons.Expandable;

public class TextEntryPanel
{
	/** The details part of the panel, which the show action expands. */
	private Expandable details;

	/** The field whose preferred size an empty resizable field of the panel keeps. */
	private static final JTextField sizeTemplate = new JTextField(10);

	static JTextField getSizeTemplate()
	{
		return sizeTemplate;
	}

	static Expandable detailsOf(TextEntryPanel panel)
	{
		return panel.details;
	}
}
