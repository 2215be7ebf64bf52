package pelbetec;

import jclient.Order;

import trader.common.hotkey.HotkeyTarget;

/**
 * Applies a hotkey action to one selected order.
 */
public interface OrderHotkeyAction extends WindowUtil {
    void applyToOrder(HotkeyTarget target, Order order);
}
