package trader.order.entry;

import javax.swing.JPanel;

public class RowPanel extends JPanel
{
	public RowPanel()
	{
	}
	public RowPanel(int maximumSize)
	{
	}
}
