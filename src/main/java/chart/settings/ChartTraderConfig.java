package chart.settings;

import trader.configuration.data.TraderConfig;

public class ChartTraderConfig extends TraderConfig {
	public ChartTraderConfig(Object arg0) {
		super(arg0);
	}
}
