package trader.common.order;

import trader.action.ToolBarSpec;

public class OrderPanel extends OrderManager implements ToolBarSpec {
}
