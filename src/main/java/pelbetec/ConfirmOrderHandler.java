/*
 * Order hotkey action that hands the order to the target's confirmOrder.
 */
package pelbetec;

import jclient.Order;

import trader.common.hotkey.HotkeyTarget;

class ConfirmOrderHandler implements OrderHotkeyAction {

    public void applyToOrder(HotkeyTarget target, Order order) {
        target.confirmOrder(order);
    }
}
