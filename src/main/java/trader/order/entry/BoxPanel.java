package trader.order.entry;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/** A panel that stacks its components along one axis (BoxLayout.X_AXIS or Y_AXIS). */
public class BoxPanel extends JPanel
{
	public BoxPanel(int axis)
	{
		setLayout(new BoxLayout(this, axis));
	}
}
