/*
 * View filter that accepts no order; its constructor passes the view and the market rules
 * unchanged to ViewOrderFilter.
 */
package trader.common.order;

import jclient.Order;

import trader.common.ZeProvider;
import trader.order.FundamentalsView;

class RejectAllFilter extends ViewOrderFilter {
	@Override
	public boolean accepts(Order order) {
		return false;
	}

	RejectAllFilter(FundamentalsView fbContext, ZeProvider marketRules) {
		super(fbContext, marketRules);
	}
}
