/*
 * Relays each feature selection change to the static ChartConfigPanel.selectionChanged, for the
 * panel it was built with.
 */
package com.ib.chart.integratedticket;

import feature.selector.FeatureChangeEvent;
import feature.selector.FeatureListener;

class SelectionListener  implements FeatureListener
{
	final ChartConfigPanel panel;
	
	SelectionListener(ChartConfigPanel panel)  { this.panel = panel; }
	
	@Override
	public void featureChanged(FeatureChangeEvent selectionEvent) 
	{
		ChartConfigPanel.selectionChanged( panel);
	}
}
