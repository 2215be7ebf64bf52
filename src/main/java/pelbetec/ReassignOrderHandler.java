/*
 * Order hotkey action that asks the global order service to reassign the order to its own
 * contract.
 */
package pelbetec;

import jclient.AppContext;
import jclient.Order;

import trader.common.hotkey.HotkeyTarget;

class ReassignOrderHandler implements OrderHotkeyAction {

    public void applyToOrder(HotkeyTarget target, Order order) {
        AppContext.instance().getOrderService().reassign(order, order.getContract());
    }
}
