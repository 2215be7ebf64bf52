package com.ib.chart.trader.gui;

import com.ib.chart.charting.ChartModel;

import java.awt.event.ActionEvent;
import java.util.List;

import jclient.AppContext;

import feature.configure.ConfigurationManager;

import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionProvider2;

import ji18n.Language;

import jutils.StringUtils;

import trader.action.MenuAction;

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

	/** The bar's actions, which the chart's context menu offers by name. */
	public TraderToolBar getActions() {
		return this;
	}

	/** The action of that name: it opens the chart configuration page of the name, over the chart's window. */
	public MenuAction getAction(String name) {
		return new ConfigPageAction(this, name);
	}

	/** Opens one page of the chart configuration, as the chart panel's configure commands do. */
	static class ConfigPageAction extends MenuAction {
		private final TraderToolBar owner;
		private final String page;

		ConfigPageAction(TraderToolBar owner, String page) {
			super(Language.a(page));
			this.owner = owner;
			this.page = page;
		}

		@Override
		public void perform(ActionEvent e) {
			ConfigurationManager manager = AppContext.getInstance().getConfigurationManager();
			manager.openInWindow(manager.buildKey("Charts", page), owner.chart.getChartWindow().getWindow());
		}
	}

	static List getButtons(TraderToolBar toolBar) {
		return toolBar.getButtonList();
	}

	static ChartModel getChart(TraderToolBar toolBar) {
		return toolBar.chart;
	}
}
