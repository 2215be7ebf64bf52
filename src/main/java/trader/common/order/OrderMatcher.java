package trader.common.order;

import jclient.Order;

public class OrderMatcher {
	public OrderMatcher(Object arg0, Object arg1) {
	}

    public boolean matches(Order order) {
        return false;
    }
}
