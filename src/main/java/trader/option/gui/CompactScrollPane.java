/*
 * Scroll pane that keeps the width the base class computes for its minimum size but fixes the
 * minimum height.
 */
package trader.option.gui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JScrollPane;

class CompactScrollPane extends JScrollPane {

	final OptionTraderTab owner;

	CompactScrollPane(OptionTraderTab owner, Component view, int vsbPolicy, int hsbPolicy)
	{
        super(view, vsbPolicy, hsbPolicy);
        this.owner = owner;
	}

	@Override
	public Dimension getMinimumSize()
	{
        Dimension minimumSize = super.getMinimumSize();
        // Set on every call, whatever height the view would need, so the pane can shrink to 58
        // pixels.
        minimumSize.height = 58;
        return minimumSize;
    }

}
