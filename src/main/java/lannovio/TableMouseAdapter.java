package lannovio;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Records the clicked row and passes single clicks on rows to the table's
 * hotkey handling.
 */
class TableMouseAdapter extends MouseAdapter {

	final OneSideBookTable table;

	TableMouseAdapter(OneSideBookTable table) {
		this.table = table;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	 int clickCount = e.getClickCount();
	 if (!BookWindow.updatesPaused ) {
		if (clickCount != 1) {
			return;
		}

		// Only single clicks get here. A point outside every row gives -1 and is dropped before
		// hotkey handling.
		table.m_selectedRow = table.rowAtPoint(e.getPoint());
		clickCount = table.m_selectedRow;
	 }
		if (clickCount < 0) {
			return;
		}
		table.handleMouseClickEvent(e);
	}
}
