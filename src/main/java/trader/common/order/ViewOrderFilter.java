package trader.common.order;

import jclient.Order;

import trader.common.ZeProvider;
import trader.order.FundamentalsView;

/**
 * The orders made from one view (chart, market depth, ...); the view is the context new orders of
 * the pane get.
 */
public class ViewOrderFilter {
	private final FundamentalsView view;
	private final ZeProvider marketRules;

	public ViewOrderFilter(FundamentalsView fbContext, ZeProvider marketRules) {
		this.view = fbContext;
		this.marketRules = marketRules;
	}

    /** An order made from this filter's view. */
    public boolean accepts(Order order) {
        return order != null && view != null && order.getOriginator() == view;
    }

    public FundamentalsView context() {
        return view;
    }
}
