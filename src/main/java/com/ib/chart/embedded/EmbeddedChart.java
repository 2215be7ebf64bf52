package com.ib.chart.embedded;

import com.ib.chart.ChartWindowHost;
import com.ib.chart.gui.ChartPanel3;
import com.ib.chart.settings.gui.GraphSettingsDialog;
import com.ib.chart.trader.ChartTraderManager;

import solleza.indicator.Indicator;
import solleza.misc.ContractReceiver;

import java.awt.BorderLayout;

import cybezo.hotkey.HotkeyRegistry;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;

import jclient.Contract2;

import jutils.BaseDialog;

import trader.action.ActionHandler;
import trader.common.hotkey.HotkeyContext;
import trader.common.hotkey.HotkeyDispatcher;
import trader.common.quote.QuoteTable;
import trader.common.quote.QuoteTable2;

/**
 * A chart shown inside another window (its host) rather than in a chart window of its own:
 * ChartFactory.createEmbeddedChart makes it from the chart's settings and the host. Like the ticket
 * chart it has no quote table, chart trader or window features.
 */
public class EmbeddedChart extends ChartPanel3 {

	public EmbeddedChart(TwsChartSettings settings, ChartWindowHost host) {
		super(settings, host);
		add(getContentPanel(), BorderLayout.CENTER);
	}

	public QuoteTable getQuoteTable() {
		return null;
	}

	public QuoteTable2 getQuoteSource() {
		return null;
	}

	public ChartTraderManager getChartTrader() {
		return null;
	}

	public boolean isFullScreen() {
		return false;
	}

	public void onAddAnotherChart() {
	}

	public void onFullScreen() {
	}

	public void onOpenChartTrader() {
	}

	/** As in the ticket chart, the primary graph's parameters are edited in the graph settings dialog. */
	protected BaseDialog getParameterDialog() {
		return new GraphSettingsDialog(getChartWindow().getFrame(), getSettings(), this, getChartWindow());
	}

	public void setHotkeysActive(boolean active) {
	}

	/** The title is drawn on the chart itself; the host window keeps its own. */
	protected void setWindowTitle(String title) {
	}

	/** It adds no listeners of its own beyond the panel listeners destroy already clears. */
	protected void removeListeners() {
	}

	protected void releaseComponents() {
	}

	/** As in the ticket chart, reloading refreshes the titles from the settings. */
	public void reloadData() {
		if (!isDestroyed()) {
			updateTitle();
		}
	}

	public HotkeyContext getHotkeyContext() {
		return null;
	}

	public HotkeyRegistry getHotkeyManager() {
		return null;
	}

	public HotkeyDispatcher getHotkeyDispatcher() {
		return null;
	}

	public cybezo.hotkey.HotkeyHandler getHotkeyHandler() {
		return null;
	}

	public ActionHandler getActionHandler() {
		return null;
	}

	protected void onRedrawRequested() {
		revalidate();
	}

	/** As in the ticket chart, an embedded chart takes no added indicators. */
	public void addIndicator(Indicator indicator) {
	}

	public void addIndicator(GraphKey key, Indicator indicator) {
	}

	/** The embedded chart shows its primary graph only, edited in the parameter dialog. */
	public void editGraph(GraphKey key) {
		onPrimaryChartParameters();
	}

	/** Its host sets its contract; it is no drop target of its own. */
	public ContractReceiver getContractReceiver() {
		return null;
	}

	/** As in the chart window, a handed-over contract is added only while trading is enabled. */
	public void handleTransfer(Contract2 contract) {
		if (contract != null && getChartRenderer().isTradingEnabled()) {
			onAddContract(contract);
		}
	}
}
