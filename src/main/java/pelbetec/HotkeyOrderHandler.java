/*
 * Order hotkey action that passes the order straight to the target's applyOrder.
 */
package pelbetec;

import jclient.Order;

import trader.common.hotkey.HotkeyTarget;

class HotkeyOrderHandler implements OrderHotkeyAction {

    public void applyToOrder(HotkeyTarget hotkeyTarget, Order order) {
        hotkeyTarget.applyOrder(order);
    }
}
