package chart.settings;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

import trader.configuration.data.ConfigType;
import trader.configuration.data.TraderConfig;

public class ChartTraderConfig extends TraderConfig {
	public ChartTraderConfig(ConfigType arg0) {
		super(arg0);
	}

	/** The chart trader's activity view shows the chart's order layout. */
	public Layout getActivitySettings() {
		return TradingLayoutType.CHART_LAYOUT.getLayout();
	}
}
