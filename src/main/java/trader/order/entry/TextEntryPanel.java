package trader.order.entry;

import trader.common.buttons.Expandable;

public class TextEntryPanel
{
	/** The details part of the panel, which the show action expands. */
	private Expandable details;

	static Expandable detailsOf(TextEntryPanel panel)
	{
		return panel.details;
	}
}
