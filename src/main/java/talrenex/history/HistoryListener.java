/*
 * Callbacks for history consumers: each receives orders as an OrderListener and item handler, and
 * also gets refresh, load and order-update notices.
 */
package talrenex.history;

import jclient.Order;
import jclient.OrderListener;

import jutils.thread.ItemHandler;

public interface HistoryListener extends OrderListener, ItemHandler {
   void refresh();

   void refreshFor(HistoricalInterval interval);

   void load();

   void updateOrder(Order order, boolean prevState);

   void updateOrder(Order order);
}
