package trader.common.order;

public class OrderKindFilter {
	public OrderKindFilter(Object arg0, Object arg1) {
	}
}
