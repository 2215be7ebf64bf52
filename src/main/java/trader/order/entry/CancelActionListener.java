/*
 * Forwards every action event to OrderDialog.handleCancel for the dialog given at construction;
 * the event object is not used.
 */
package trader.order.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelActionListener implements ActionListener {

		final OrderDialog dialog;
		
		CancelActionListener(OrderDialog dialog) {
			this.dialog = dialog;
		}
		
		public void actionPerformed(ActionEvent e) {
			OrderDialog.handleCancel(dialog);
		}
	}
