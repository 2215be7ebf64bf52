package chart.settings;

import trader.configuration.data.ConfigType;
import trader.configuration.data.TraderConfig;

public class ChartTraderConfig extends TraderConfig {
	public ChartTraderConfig(ConfigType arg0) {
		super(arg0);
	}
}
