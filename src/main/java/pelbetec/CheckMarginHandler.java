/*
 * Order hotkey action that runs a margin check on the order through the target, or shows a message
 * through the application context when the check's conditions are not met.
 */
package pelbetec;

import jclient.AppContext;
import jclient.Order;

import trader.common.hotkey.HotkeyTarget;

class CheckMarginHandler implements OrderHotkeyAction {

    final AppContext session;
    final CheckMarginAction action;

    CheckMarginHandler(CheckMarginAction action, AppContext server) {
        this.action = action;
        this.session = server;
    }

    public void applyToOrder(HotkeyTarget target, Order order) {
        // Both conditions must hold: HotkeyAction.mode equal to 0 and a page count of at least 6;
        // with 5 pages the message is shown instead.
        if (HotkeyAction.mode == 0 && session.getPageCount() >= 6) {
            target.checkMargin(order);
        } else {
            session.showMessage(
                    "NoPendingPageOrders");
        }
    }
}
