/*
 * Callbacks for showing, hiding, targeting an order, refreshing and closing an order panel.
 */
package trader.order.entry;

import jclient.Order;

public interface OrderPanelListener {
		void show();
		void hide();
		void showFor(Order order);
		void refresh();
		void close();
	}
