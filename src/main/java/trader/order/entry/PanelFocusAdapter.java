/*
 * Sends a panel's focus-gained and focus-lost events to OrderPanel.handleFocusGained and
 * handleFocusLost; the event objects are dropped.
 */
package trader.order.entry;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PanelFocusAdapter extends FocusAdapter {

		final OrderPanel panel;
		
		PanelFocusAdapter(OrderPanel panel) {
			this.panel = panel;
		}
		
		@Override
		public void focusGained(FocusEvent e) {
			OrderPanel.handleFocusGained(panel);
		}
		
		@Override
		public void focusLost(FocusEvent e) {
			OrderPanel.handleFocusLost(panel);
		}
	}
