/*
 * Sends focus-gained and focus-lost events to OrderPanel.onPanelFocusGained and onPanelFocusLost
 * for the held panel; the events themselves are not passed on.
 */
package trader.order.entry;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PanelFocusListener extends FocusAdapter {

		final OrderPanel panel;
		
		PanelFocusListener(OrderPanel panel) {
			this.panel = panel;
		}
		
		@Override
		public void focusGained(FocusEvent e) {
			OrderPanel.onPanelFocusGained(panel);
		}
		
		@Override
		public void focusLost(FocusEvent e) {
			OrderPanel.onPanelFocusLost(panel);
		}
	}
