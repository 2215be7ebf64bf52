package com.ib.chart.charting.plot;

import org.jfree.data.general.Dataset;

// -------------------------------------------------------------------------------------------------
class DatasetListenerAction implements ChartAction2 {
	/**
	 * Detaches the plot from this dataset's change events, so later dataset changes no longer
	 * reach that plot.
	 */
	final Dataset dataset;
	final PlotController owner;

	// ---------------------------------------------------------------------------------------------
	DatasetListenerAction(PlotController paramChartPlotView, Dataset paramDataset) {
		this.owner = paramChartPlotView;
		this.dataset = paramDataset;
	} // DatasetListenerAction()

	// ---------------------------------------------------------------------------------------------
	@Override public void apply(AnnotatedPlot paramAnnotatedPlot) {
		this.dataset.removeChangeListener(paramAnnotatedPlot);
	} // apply()
} // DatasetListenerAction class
