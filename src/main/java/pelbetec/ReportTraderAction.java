package pelbetec;

import jclient.AppContext;
import jclient.Order;

public class ReportTraderAction {

    /**
     * Whether the order's trade can be reported to the trader at once: a submitted order routed
     * to an away destination by the user's choice (not auto-routed), while away trades may be
     * reported. Any other order goes to the blotter to be reported (ReportTraderHandler).
     */
    public static boolean canReport(Order order) {
        AppContext app = AppContext.getInstance();
        return order != null && app != null && app.features().allowAwayTrades() && order.isSubmitted()
                && order.routing().hasAwayDestination() && !order.routing().isAutoRouted();
    }
}
