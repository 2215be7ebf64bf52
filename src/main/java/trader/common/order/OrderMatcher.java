package trader.common.order;

public class OrderMatcher {
	public OrderMatcher(Object arg0, Object arg1) {
	}
}
