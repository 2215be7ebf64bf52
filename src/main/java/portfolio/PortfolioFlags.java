package portfolio;

import jclient.AppContext;
import jclient.Order;

public class PortfolioFlags {
    public static boolean ENABLED;

    /** An order for an account the session's account models manage. */
    public static boolean isManaged(Order order) {
        return order != null && AppContext.getInstance().getAccountModels().isManaged(order.getAccount());
    }
}
