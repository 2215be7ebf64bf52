/*
 * When the order list changes, queues a ListSelectionUpdater with the new list on the Swing event
 * thread, so the combo selection changes there; the which argument is ignored.
 */
package trader.order.entry;

import java.util.List;

import javax.swing.SwingUtilities;

import optionmodel.order.OrderListListener;

class ListResultListener implements OrderListListener {
		
		final OrderComboPanel combo;
		
		ListResultListener(OrderComboPanel panel) {
			combo = panel;
		}
		
		@Override
		public void onItemsChanged(int which, List list) {
			SwingUtilities.invokeLater(new ListSelectionUpdater(this, list));
		}
	}
