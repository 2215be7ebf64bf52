package trader.common.data;

import javax.swing.JTable;

import obtator.trader.common.ClosablePanel;

class TransferDetacher implements ClosablePanel
{
	final JTable table;
	final RowTransferHandler owner;
	
	TransferDetacher(RowTransferHandler owner, JTable table) {
		this.owner = owner;
		this.table = table;
	}
	
	/**
	 * Only the transfer handler is cleared; the drag listener added in attach stays on the table.
	 */
	@Override public void detach() {
		table.setTransferHandler(null);
	}
}
