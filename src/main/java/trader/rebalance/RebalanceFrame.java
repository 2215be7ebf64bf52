package trader.rebalance;

import trader.common.factory.WindowHandle;

public class RebalanceFrame extends WindowHandle {
}
