package trader.order.entry;

import javax.swing.JPanel;

public class OrderPanel extends JPanel
{
	/** Refreshes the panel; queued on the event thread when the entry changes. */
	private final Runnable refreshTask = new Runnable()
	{
		public void run()
		{
			refresh();
		}
	};

	/** Lays the panel out again and repaints it with the entry's current values. */
	public void refresh()
	{
		revalidate();
		repaint();
	}

	static Runnable refreshTaskOf(OrderPanel panel)
	{
		return panel.refreshTask;
	}
}
