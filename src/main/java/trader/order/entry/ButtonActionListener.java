/*
 * Forwards every action event to OrderDialog.handleAction for the dialog given at construction,
 * ignoring the event object itself.
 */
package trader.order.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener implements ActionListener {

		final OrderDialog dialog;
		
		ButtonActionListener(OrderDialog dialog) {
			this.dialog = dialog;
		}
		
		public void actionPerformed(ActionEvent e) {
			OrderDialog.handleAction(dialog);
		}
	}
