package trader.common.order;

import jclient.Order;

import trader.order.FundamentalsView;

/**
 * Picks the orders made from one view; the view's key is the inner id those orders carry.
 */
public class OrderMatcher {
    private final FundamentalsView view;

    public OrderMatcher(FundamentalsView view, Object arg1) {
        this.view = view;
    }

    public boolean matches(Order order) {
        return false;
    }

    /** The inner id of the orders this matcher picks: the key of its view. */
    public String getInnerId() {
        return view.getKey();
    }
}
