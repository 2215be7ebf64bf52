package trader.common.data;

import java.awt.event.MouseMotionListener;

import javax.swing.JTable;

import obtator.trader.common.ClosablePanel;

class TransferDetacher implements ClosablePanel
{
	final JTable table;
	final RowTransferHandler owner;
	final MouseMotionListener dragListener;
	
	TransferDetacher(RowTransferHandler owner, JTable table, MouseMotionListener dragListener) {
		this.owner = owner;
		this.table = table;
		this.dragListener = dragListener;
	}
	
	/**
	 * Clears the transfer handler and takes the drag listener added in attach off the table.
	 */
	@Override public void detach() {
		table.setTransferHandler(null);
		table.removeMouseMotionListener(dragListener);
	}
}
