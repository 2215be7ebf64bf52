/*
 * Activity source that feeds the chart trader's ActivityController from its ChartTraderManager.
 * Orders, config, executions and hotkeys are fetched from the manager on each call, and nothing is
 * cached here. The account filter is rebuilt around the current trader settings every time. It
 * reports default status and is writable, selectable and sortable.
 */
package com.ib.chart.trader;

import jalrotor.AccountFilter;
import jalrotor.SettingsAccountFilter;

import talrenex.ExecutionFilter;

import trader.common.activity.ActivitySource;
import trader.common.hotkey.HotkeyContext;
import trader.common.order.ActivityStatus;
import trader.common.order.OrderFilter;
import trader.configuration.data.TraderConfig;

public class ChartTraderActivity extends ActivitySource {

	private final ChartTraderManager chartTrader;

	@Override
	public ActivityStatus getStatus() {
		return ActivityStatus.DEFAULT;
	}

	@Override
	public OrderFilter getOrderSource() {
		return chartTrader.getOrders();
	}

	@Override
	public TraderConfig getConfig() {
		return chartTrader.getConfig();
	}

	@Override
	public ExecutionFilter getFilter() {
		return chartTrader.getExecutor();
	}

	@Override
	public AccountFilter getAccountFilter() {
		return new SettingsAccountFilter(chartTrader.getTraderSettings());
	}

	@Override
	public HotkeyContext getHotkeys() {
		return chartTrader.getHotkeyConfig();
	}

	@Override
	public boolean isReadOnly() {
		return false;
	}

	@Override
	public boolean isSelectable() {
		return true;
	}

	@Override
	public boolean isSortable() {
		return true;
	}

	/**
	 * ChartTraderManager builds this with itself inside its own constructor, after its config and
	 * hotkey config fields are set, so the getters used here already have their values.
	 */
	public ChartTraderActivity(ChartTraderManager chartTrader) {
		this.chartTrader = chartTrader;
	}
}
