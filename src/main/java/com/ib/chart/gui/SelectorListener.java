package com.ib.chart.gui;

import feature.selector.FeatureChangeEvent;
import feature.selector.FeatureListener;

/**
 * Each feature change is forwarded to ChartPanel3.callOnFeaturesChanged for the owning panel.
 */
class SelectorListener implements FeatureListener {
  final ChartPanel3 panel;

  SelectorListener(ChartPanel3 panel) {
    super();
    this.panel = panel;
  }

  public void featureChanged(FeatureChangeEvent event) {
    ChartPanel3.callOnFeaturesChanged(this.panel);
  }
}
