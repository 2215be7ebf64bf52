/*
 * Answers symbol queries for one chart from its TwsChartSettings: whether a conId belongs to the
 * primary graph, whether any graph uses a conId, and which contracts the graphs refer to. The
 * primary contract comes from an inner ChartContextSource that reads the same settings through the
 * static getSettings accessor. Each query branches on ChartWindow.mode.
 */
package com.ib.chart;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import jclient.AppContext;
import jclient.Contract2;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jutils.StringUtils;

import trader.common.ContractProvider;
import trader.common.SymbolSource;

/**
 * Symbol source backed by the settings of a chart.
 */
public class ChartSymbolSource implements SymbolSource {

	public ContractProvider getContractProvider() {
		return contextSource;
	}
	
	public boolean isPrimaryConId(int conId) {
		int test = ChartWindow.mode;
		// Under mode 0 an invalid primary contract gives false; otherwise the result is whether
		// its conId equals the argument, so primary conId 42 and argument 42 give true.
		Contract2 contract = contextSource.getEntry();
		boolean invalid = Contract2.isInvalid(contract);
		if (0 == test) {
			if (invalid) {
				invalid = false;
				return 0 != test ^ invalid;
			}
			
			invalid = contract.getConId() == conId;
		}

		return 0 != test ^ invalid;
	}
	
	public boolean containsConId(int conId) {
		int test = ChartWindow.mode;
		if (0 == test) {
			if (settings.isEmpty()) {
				return false;
			}
		}
		// Graph conIds are held as strings, so the argument is compared as String.valueOf(conId).
		// The first matching graph returns true, and under mode 0 no match returns false.
		Iterator it = settings.graphKeyIterator();
		while (it.hasNext()) {
			GraphKey key = (GraphKey) it.next();
			boolean contain = StringUtils.isEqual(this.settings.getGraph(key).getConId(), String.valueOf(conId));
			if (0 != test ^ contain) {
				return true;
			}
		}

		return 0 != test;
	}
	
	public Set getContracts() {
		int test = ChartWindow.mode;
		Set ids = new HashSet();
		if (0 == test) {
			if (settings.isEmpty()) {
				return ids;
			}
		}
		
		Iterator it = settings.graphKeyIterator();
		while (it.hasNext()) {
			GraphKey key = (GraphKey) it.next();
			TwsGraphSettings graphSettings = settings.getGraph(key);
			// Under mode 0 a graph's own contract is added when non-null. Otherwise its conId
			// string goes through Integer.parseInt, which throws NumberFormatException on
			// non-numeric text, and the cache result is added. Equal contracts from several graphs
			// appear once in the set.
			boolean primary = graphSettings.hasContract();
			if (0 == test) {
				if (primary) {
					if (graphSettings.getContract() != null) {
						ids.add(graphSettings.getContract());
					}
				} else {
					ids.add(AppContext.getInstance().getContractCache().getContract(Integer.parseInt(graphSettings.getConId())));
				}
			}
		}
		
		return ids;
	}
	
	/**
	 * The settings are assigned here, after the contextSource initializer has already run with
	 * this; ChartContextSource reads them only inside getEntry.
	 */
	public ChartSymbolSource(TwsChartSettings settings) {
		this.settings = settings;
	}

	static TwsChartSettings getSettings(ChartSymbolSource source) {
		return source.settings;
	}

	/**
	 * provides the contract of the chart's primary graph
	 */
	private final ContractProvider contextSource = new ChartContextSource(this);

	private final TwsChartSettings settings;

}
