package com.ib.chart.gui;

import com.ib.chart.ChartWindowHost;
import com.ib.chart.embedded.EmbeddedChart;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import belvalio.chart.ChartSettingsException;
import belvalio.chart.TwsChartSettings;

import jutils.StringUtils;

/**
 * Runs an embedded chart inside a host that is not a chart window (the time and sales panel). Its
 * state listeners hear that the chart can be shown once a query ends, and that it cannot when its
 * settings fail to load.
 */
public class ChartPresenter implements PanelListener {
	private final EmbeddedChart chart;
	private final List stateListeners = new ArrayList();

	public ChartPresenter(TwsChartSettings settings, ChartWindowHost host) {
		chart = ChartFactory.createEmbeddedChart(settings, host);
		chart.addPanelListener(this);
	}

	public Component getChartComponent() {
		return chart;
	}

	public ChartModel getChartModel() {
		return chart;
	}

	/** The controller of the primary graph, which takes the chart's contract. */
	public ChartController getContractPanel() {
		return chart.getPrimaryEc();
	}

	public void initChart() {
		try {
			chart.initialize();
		} catch (ChartSettingsException e) {
			StringUtils.error("Chart not started: " + e.getMessage());
			fireChartUnavailable();
		}
	}

	public void updateLayout() {
		chart.updateLayout();
	}

	public void refreshChart() {
		chart.refreshChart();
	}

	public void setTimeRange(long start, long end) {
		chart.setTimeRange(start, end);
	}

	public void disposeChart() {
		chart.dispose();
	}

	public void addStateListener(ChartStateListener listener) {
		stateListeners.add(listener);
	}

	public void removeStateListener(ChartStateListener listener) {
		stateListeners.remove(listener);
	}

	public void queryStarted() {
	}

	public void queryEnded() {
		Iterator iterator = new ArrayList(stateListeners).iterator();
		while (iterator.hasNext()) {
			((ChartStateListener) iterator.next()).onChartReady();
		}
	}

	private void fireChartUnavailable() {
		Iterator iterator = new ArrayList(stateListeners).iterator();
		while (iterator.hasNext()) {
			((ChartStateListener) iterator.next()).onChartUnavailable();
		}
	}
}
