package trader.option.gui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JScrollPane;

class CompactScrollPane extends JScrollPane {

	final OptionTraderTab owner;

	CompactScrollPane(OptionTraderTab owner, Component comp, int i, int j)
	{
        super(comp, i, j);
        this.owner = owner;
	}

	@Override
	public Dimension getMinimumSize()
	{
        // Keeps the superclass minimum width but always reports a minimum height of 58 pixels,
        // whatever the content.
        Dimension preferredSize = super.getMinimumSize();
        preferredSize.height = 58;
        return preferredSize;
    }

}
