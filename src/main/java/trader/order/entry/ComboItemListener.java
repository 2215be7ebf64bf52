/*
 * Calls update on the held ComboModel whenever an item's state changes; any exception is logged
 * and is not passed on to the Swing event dispatcher.
 */
package trader.order.entry;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jutils.StringUtils;

class ComboItemListener implements ItemListener {

		final ComboModel combo;
		
		ComboItemListener(ComboModel combo) {
			this.combo = combo;
		}
		
		public void itemStateChanged(ItemEvent e) {
			try {
				combo.update();
			} catch(Exception x) {
				StringUtils.logException(x);
			}
		}
	}
