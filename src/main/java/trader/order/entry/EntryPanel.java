package trader.order.entry;

import javax.swing.JComponent;

public class EntryPanel
{
	/** The first and second rows of the panel, shown and hidden together. */
	private JComponent primaryRow;
	private JComponent secondaryRow;

	static JComponent primaryRowOf(EntryPanel panel)
	{
		return panel.primaryRow;
	}

	static JComponent secondaryRowOf(EntryPanel panel)
	{
		return panel.secondaryRow;
	}
}
