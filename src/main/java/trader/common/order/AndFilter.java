/*
 * Combines two order filters by conjunction; a null second filter counts as accepting everything,
 * so the first alone then decides.
 */
package trader.common.order;

import jclient.Order;

public class AndFilter extends OrderFilter {
	private final OrderFilter first;
	private final OrderFilter second;
	
	@Override
	public boolean accepts(Order order) {
		return (first.accepts(order) && (second == null ||  second.accepts(order)));
	}

	@Override
	public boolean isUnconditional() {
		// Unconditional only when every non-null part is.
		return ((first.isUnconditional()) && (second == null || second.isUnconditional()));
	}

	public AndFilter(OrderFilter first, OrderFilter second) {
		this.first = first;
		this.second = second;
	}
}
