/*
 * On focus gain, queues FocusGainTask on the event thread to activate the table's page if it still
 * has focus; focus loss is ignored.
 */
package trader.quotematrix;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.SwingUtilities;

class TableFocusListener implements FocusListener {
	final QuoteMatrixTable table;

	TableFocusListener(QuoteMatrixTable table) {
		this.table = table;
	}

	public void focusGained(FocusEvent e) {
		SwingUtilities.invokeLater(new FocusGainTask(this));
	}

	public void focusLost(FocusEvent e) {
	}
}
