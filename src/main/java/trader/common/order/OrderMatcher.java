package trader.common.order;

import jclient.Order;

import jutils.StringUtils;

import trader.order.FundamentalsView;

/**
 * Picks the orders made from one view; the view's key is the inner id those orders carry.
 */
public class OrderMatcher extends OrderFilter {
    private final FundamentalsView view;

    public OrderMatcher(FundamentalsView view, Object arg1) {
        this.view = view;
    }

    /** An order made from this matcher's view: its inner id is the view's key. */
    public boolean matches(Order order) {
        return StringUtils.safeEquals(order.getInnerId(), getInnerId());
    }

    public boolean accepts(Order order) {
        return matches(order);
    }

    public boolean isUnconditional() {
        return false;
    }

    /** The inner id of the orders this matcher picks: the key of its view. */
    public String getInnerId() {
        return view.getKey();
    }
}
