package trader.common.order;

import jclient.Order;

import trader.common.ZeProvider;
import trader.order.FundamentalsView;

public class ViewOrderFilter {
	public ViewOrderFilter(FundamentalsView fbContext, ZeProvider marketRules) {
	}

    public boolean accepts(Order order) {
        return false;
    }
}
