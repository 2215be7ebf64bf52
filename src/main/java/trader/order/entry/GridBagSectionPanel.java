package trader.order.entry;

import java.awt.GridBagLayout;

import javax.swing.JPanel;

/** The content panel of a grid bag section: its rows are laid out on a grid bag. */
class GridBagSectionPanel extends JPanel
{
	final GridBagPanel owner;

	GridBagSectionPanel(GridBagPanel owner)
	{
		super(new GridBagLayout());
		this.owner = owner;
	}
}
