/*
 * Trader configuration whose type is REBALANCE by default; the second constructor lets callers
 * supply another type.
 */
package trader.rebalance.data;

import trader.configuration.data.ConfigType;
import trader.configuration.data.TraderConfig;

public class RebalanceConfig extends TraderConfig {
    public RebalanceConfig() {
        super(ConfigType.REBALANCE);
    }

    public RebalanceConfig(ConfigType type) {
        super(type);
    }
}
