/*
 * Handles the outcome of a leg request for one graph. Each resolved leg is stored in the chart's
 * contract data, and once the graph's contract spec reports its legs complete, a
 * LegRequestRunnable is queued through StringUtils.invokeLater to finish the update on the panel.
 */
package com.ib.chart;

import com.ib.chart.gui.ChartPanel3;

import jclient.Contract2;

import belvalio.chart.ChartContractData;
import belvalio.chart.TwsGraphSettings;

import jutils.StringUtils;

import trader.common.data.LegRequestListener;

public class LegRequestHandler implements LegRequestListener {

	public LegRequestHandler(ChartPanel3 gui, TwsGraphSettings graphSettings, ChartContractData contractData) {
		this.gui = gui;
		this.graphSettings = graphSettings;
		this.contractData = contractData;
	}
	
	@Override
	public void onLegResolved(Contract2 contract) {
		contractData.setContract(contract);
		// Every resolved leg reaches setContract, but the panel is notified only when the legs are
		// complete.
		if (graphSettings.getContractSpec().getLegs().isComplete()) {
			StringUtils.invokeLater(new LegRequestRunnable(this));
		}
	}
	
	@Override
	public void onLegRejected(String errMsg) {
		// A rejection is only logged, and the panel is not told the contract resolved.
		StringUtils.logError("leg request for " + contractData.getDescription() + " is rejected, " + errMsg);
	}

	/**
	 * Package-level accessors let LegRequestRunnable reach the settings and panel without widening
	 * field access.
	 */
	static TwsGraphSettings getGraphSettings(LegRequestHandler handler) {
		return handler.graphSettings;
	}

	static ChartPanel3 getGui(LegRequestHandler handler) {
		return handler.gui;
	}
	
	private final ChartPanel3 gui;
	private final TwsGraphSettings graphSettings;
	private final ChartContractData contractData;
	
}
