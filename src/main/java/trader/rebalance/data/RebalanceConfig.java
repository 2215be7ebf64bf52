package trader.rebalance.data;

import trader.configuration.data.TraderConfig;

public class RebalanceConfig extends TraderConfig {
    public RebalanceConfig(Object arg0) {
        super(arg0);
    }
}
