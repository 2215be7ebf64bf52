package com.ib.chart.gui;

import java.awt.event.ActionEvent;

import com.ib.chart.ChartWindowHost;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsGraphSettings;

class CompareIndexAction extends GraphKeyAction {

   public CompareIndexAction(ChartWindowHost chartWindow, GraphKey key) {
      super(chartWindow, key);
   }

   /**
    * Non-comparison graphs and comparisons to another graph both go to editGraph with this key.
    * Only index comparisons use onCompareToIndex.
    */
   public void actionPerformed(ActionEvent evt) {
      TwsGraphSettings s = chart.getChartModel().getSettings().getGraph(graphKey);
      // A key that no longer names a graph is ignored.
      if(s == null) {
         return;
      }
      if(!s.isComparison()) {
         chart.getChartModel().editGraph(graphKey);
         return;
      }
      if(s.isIndexComparison()) {
         chart.getChartModel().onCompareToIndex();
         return;
      }
      chart.getChartModel().editGraph(graphKey);
   }

}
