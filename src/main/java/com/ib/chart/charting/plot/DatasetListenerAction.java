/*
 * Detaches a plot from a dataset's change listeners when applied, so later changes to that dataset
 * no longer reach the plot; the dataset is fixed at construction and the plot is given on each
 * apply.
 */
package com.ib.chart.charting.plot;

import org.jfree.data.general.Dataset;

// -------------------------------------------------------------------------------------------------
class DatasetListenerAction implements ChartAction2 {
	final Dataset dataset;
	final PlotController owner;

	// ---------------------------------------------------------------------------------------------
	DatasetListenerAction(PlotController controller, Dataset dataset) {
		this.owner = controller;
		this.dataset = dataset;
	} // DatasetListenerAction()

	// ---------------------------------------------------------------------------------------------
	@Override public void apply(AnnotatedPlot plot) {
		this.dataset.removeChangeListener(plot);
	} // apply()
} // DatasetListenerAction class
