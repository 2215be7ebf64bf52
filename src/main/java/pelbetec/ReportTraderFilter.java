/*
 * Order filter that accepts reportable orders and, with HotkeyAction.mode 0, also orders whose
 * account data is active and whose position is open.
 */
package pelbetec;

import jclient.Order;
import jclient.OrderFilter2;

class ReportTraderFilter implements OrderFilter2 {

    public boolean matches(Order order) {
        boolean reportable = ReportTraderAction.canReport(order);
        if (HotkeyAction.mode == 0) {
            reportable = reportable
                    || (order.getAccountData().isActive() && order.getPosition().isOpen());
        }
        return reportable;
    }
}
