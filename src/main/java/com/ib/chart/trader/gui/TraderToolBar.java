package com.ib.chart.trader.gui;

import com.ib.chart.charting.ChartModel;

import java.util.List;

import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionProvider2;

import jutils.StringUtils;

import trader.common.buttons.ButtonsPanel;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

/**
 * Button toolbar whose shown state is stored in the chart settings. Its selection comes from the
 * chart.
 */
public class TraderToolBar extends ButtonsPanel implements SelectionProvider2 {

	private final ChartModel chart;

	public TraderToolBar(TraderConfig config, ButtonsMgr buttonMgr, ChartModel chart) {
		super(config, buttonMgr);
		this.chart = chart;
	}

	public SelectionProvider getSelectionProvider() {
		return chart.getSelectionProvider();
	}

	@Override
	protected boolean isEnabledInConfig() {
		return chart.getSettings().isShowButtonsPanel();
	}

	/**
	 * Stores the state in both the trader config and the chart settings, then notifies the chart
	 * listener.
	 */
	@Override
	protected void setExpandedInConfig(boolean expanded) {
		super.setExpandedInConfig(expanded);
		chart.getSettings().setShowButtonsPanel(expanded);
		chart.getChartModel().onShowButtonPanel();
	}

	/**
	 * Enablement is updated later by a posted ButtonEnabler, not immediately.
	 */
	public void requestRefresh() {
		StringUtils.invokeLater(new ButtonEnabler(this));
	}

	static List getButtons(TraderToolBar toolBar) {
		return toolBar.getButtonList();
	}

	static ChartModel getChart(TraderToolBar toolBar) {
		return toolBar.chart;
	}
}
