package trader.common.order;

import trader.common.ZeProvider;
import trader.order.FundamentalsView;

public class ViewOrderFilter {
	public ViewOrderFilter(FundamentalsView fbContext, ZeProvider marketRules) {
	}
}
