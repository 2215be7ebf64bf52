/*
 * Supplies the contract of a chart's primary graph, reading the chart settings from its
 * ChartSymbolSource each time getEntry runs.
 */
package com.ib.chart;

import jclient.AppContext;
import jclient.Contract2;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jutils.NumberParser;

import trader.common.ContractProvider;

class ChartContextSource implements ContractProvider {

    ChartContextSource(ChartSymbolSource source) {
    	this.source = source;
	}
    
    public Contract2 getEntry() {
    	Contract2 entry = null;
		int test = ChartWindow.mode;
		TwsChartSettings settings = ChartSymbolSource.getSettings(this.source);
		// Under mode 0, empty settings or a missing primary graph give null, and a graph with no
		// contract of its own is looked up in the contract cache by its conId string, parsed with
		// NumberParser.parseIntOrMax.
		if (0 == test) {
			if (settings.isEmpty()) {
				return entry;
			}
		}
		
		TwsGraphSettings graphSettings = ChartSymbolSource.getSettings(this.source).getPrimaryGraph();
		if (0 == test) {
			if (graphSettings == null) {
				return entry;
			}	
		}
		
		if (0 == test) {
			if (!graphSettings.hasContract()) {
				entry = AppContext.getInstance().getContractCache().getContract(NumberParser.parseIntOrMax(graphSettings.getConId()));
			} else {
				entry = graphSettings.getContract();
			}
		} else {
			// Other modes skip these checks and take the graph's contract directly.
			entry = graphSettings.getContract();
		}
		
		return entry;
    }
    
    private final ChartSymbolSource source;

}
