package chart.settings;

import feature.configure.plugins.generic.GenericConfigNode;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

import pelbetec.HotkeyMgr;

import trader.configuration.data.ConfigType;
import trader.configuration.data.TraderConfig;

public class ChartTraderConfig extends TraderConfig {
	public ChartTraderConfig(ConfigType type) {
		super(type);
	}

	/** The chart trader's activity view shows the chart's order layout. */
	public Layout getActivitySettings() {
		return TradingLayoutType.CHART_LAYOUT.getLayout();
	}

	/** The chart's quote line shows the chart layout's columns, as its activity view does. */
	@Override
	public Layout quoteLayout() {
		return TradingLayoutType.CHART_LAYOUT.getLayout();
	}

	/** The chart trader's own hotkeys, configured in its section of the chart settings. */
	@Override
	protected HotkeyMgr createHotkeyMgr() {
		return new HotkeyMgr(GenericConfigNode.CHART_TRADER);
	}
}
