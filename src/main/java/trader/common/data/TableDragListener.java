/*
 * Starts a Swing copy drag through the owning RowTransferHandler on every mouse drag over the
 * table. attach installs it wrapped in a DragMotionWrapper.
 */
package trader.common.data;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JTable;
import javax.swing.TransferHandler;

class TableDragListener extends MouseMotionAdapter
{
	final JTable table;
	final RowTransferHandler owner;
	
	TableDragListener(RowTransferHandler owner, JTable table) {
		this.owner = owner;
		this.table = table;
	}

	public void mouseDragged(MouseEvent e) {
		owner.exportAsDrag(table, e, TransferHandler.COPY);
	}
}
