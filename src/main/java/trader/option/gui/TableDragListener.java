/*
 * Mouse motion listener that hands every drag event to the option chain table's drag handling;
 * plain moves are ignored.
 */
package trader.option.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class TableDragListener extends MouseMotionAdapter {

	final OptionChainTable owner;

	TableDragListener(OptionChainTable owner)
	{
		this.owner = owner;
	}

	@Override
	public void mouseDragged(MouseEvent e)
	{
		OptionChainTable.handleDrag(this.owner, e);
	}

}
