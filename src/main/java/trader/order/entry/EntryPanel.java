package trader.order.entry;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

import jutils.StringUtils;

/**
 * The entry rows of an order window: a first and a second row, shown and hidden together, laid out
 * again when the destinations change.
 */
public class EntryPanel extends JPanel
{
	/** The first and second rows of the panel, shown and hidden together. */
	private JComponent primaryRow = new JPanel();
	private JComponent secondaryRow = new JPanel();

	public EntryPanel()
	{
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		rebuild();
	}

	/** Lays the two rows out again from scratch. */
	public void rebuild()
	{
		removeAll();
		add(this.primaryRow);
		add(this.secondaryRow);
		revalidate();
		repaint();
	}

	static JComponent primaryRowOf(EntryPanel panel)
	{
		return panel.primaryRow;
	}

	static JComponent secondaryRowOf(EntryPanel panel)
	{
		return panel.secondaryRow;
	}

	/** A changed destination rebuilds the panel after the current event. */
	static void handleDestinationChange(EntryPanel panel)
	{
		StringUtils.runLater(new RefreshTask(panel));
	}
}
