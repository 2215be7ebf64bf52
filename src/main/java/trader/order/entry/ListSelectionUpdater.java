/*
 * Runs on the event thread. It searches every frame for the manager context that matches the
 * received item list and selects that context in the owning combo box. When no match is found, the
 * current selection stays unchanged.
 */
package trader.order.entry;

import java.util.List;

import optionmodel.order.ManagerContext;

class ListSelectionUpdater implements Runnable {
		
		final ListResultListener owner;
		final List items;
		
		ListSelectionUpdater(ListResultListener owner, List items) {
			this.owner = owner;
			this.items = items;
		}
		
		@Override
		public void run() {
			ManagerContext context = BaseOrderPanel.getInstance()
					.forEachFrame().findMatch(items);
			
			// Set the matching combo item
			if(context != null) {
				OrderComboPanel.getComboBox(owner.combo).setSelectedItem(context);
			}
		}
	}
