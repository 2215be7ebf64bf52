package trader.order.entry;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/** The order entry view: a panel that holds the order panel, built once by initPanels. */
public class OrderEntryView extends JPanel
{
	private OrderPanel panel;

	public OrderEntryView()
	{
		super(new BorderLayout());
	}

	public OrderPanel getPanel()
	{
		return this.panel;
	}

	/** Builds the view's order panel on first call and lays the view out. */
	static void initPanels(OrderEntryView view)
	{
		if(view.panel == null)
		{
			view.panel = new OrderPanel();
			view.add(view.panel, BorderLayout.CENTER);
		}
		view.revalidate();
	}
}
