package trader.common.order;

import feature.combo.arbitrage.ArbitrageHandler;

/** The context an order is created in: the arbitrage handler that asked for it. */
public class ManagerContext {
    private final ArbitrageHandler handler;

    public ManagerContext(ArbitrageHandler handler) {
        this.handler = handler;
    }
}
