/*
 * Matches a chart window whose chart settings already contain the given graph. A window with no
 * chart settings never matches.
 */
package chart.settings;

import com.ib.chart.ChartWindow;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

/**
 * Accepts the chart window whose chart already holds the graph.
 */
public class GraphWindowFinder extends ChartVisibilityFilter {
	private final TwsGraphSettings graph;

	public GraphWindowFinder(TwsGraphSettings graph) {
		this.graph = graph;
	}

	@Override
	public boolean matches(ChartWindow candidate) {
		TwsChartSettings settings = candidate.getChartSettings();
		// Null settings count as no match instead of causing a failure.
		return settings != null && settings.containsGraph(graph);
	}
}
