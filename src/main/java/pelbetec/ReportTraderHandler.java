/*
 * Order hotkey action that reports the order's trader when HotkeyAction.mode is 0 and reporting is
 * allowed, and otherwise opens the order blotter dialog for it.
 */
package pelbetec;

import feature.blotter.OrderBlotterDialog;

import jclient.Order;

import trader.common.hotkey.HotkeyTarget;

class ReportTraderHandler implements OrderHotkeyAction {

    public void applyToOrder(HotkeyTarget target, Order order) {
        if (HotkeyAction.mode == 0 && ReportTraderAction.canReport(order)) {
            ReportTraderAction.reportTrader(order);
        } else {
            OrderBlotterDialog.openForOrder(order);
        }
    }
}
