package jalrotor.portfolio;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.TransferHandler;

/**
 * Dragging the mouse over the portfolio table starts a copy drag of the selected row through the
 * table's AccountTransferHandler (which exports "FromAccFrame SYMBOL QUANTITY").
 */
class DragHandler extends MouseMotionAdapter {
	final PortfolioTable table;

	DragHandler(PortfolioTable table) {
		this.table = table;
	}

	public void mouseDragged(MouseEvent e) {
		TransferHandler handler = table.getTransferHandler();
		if (handler != null) {
			handler.exportAsDrag(table, e, TransferHandler.COPY);
		}
	}
}
