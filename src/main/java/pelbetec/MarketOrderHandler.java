/*
 * Order hotkey action that turns an order into a market order and hands it to takeControl on the
 * control of the order's context. With HotkeyAction.mode 0 the type is set before the permission
 * check, and a missing context is logged as a warning instead.
 */
package pelbetec;

import jclient.AppContext;
import jclient.Order;

import jibtypes.OrderType;

import jutils.StringUtils;

import trader.common.hotkey.HotkeyTarget;

class MarketOrderHandler implements OrderHotkeyAction {

    final ChangeOrderToMarketAction action;

    MarketOrderHandler(ChangeOrderToMarketAction action) {
        this.action = action;
    }

    public void applyToOrder(HotkeyTarget target, Order order) {
        if (HotkeyAction.mode == 0) {
            order.setOrderType(OrderType.MARKET);
            if (!ChangeOrderToMarketAction.isAllowed(this.action)) {
                return;
            }
        }

        AppContext session = order.getContext();
        if (HotkeyAction.mode == 0) {
            if (session != null) {
                order.getContext().getControl().takeControl(order);
                // Returning here keeps a successful hand-over from reaching the warning.
                return;
            }
        } else {
            session.getControl().takeControl(order);
        }
        StringUtils.warn("could not get control from the order [" + order + "]");
    }
}
