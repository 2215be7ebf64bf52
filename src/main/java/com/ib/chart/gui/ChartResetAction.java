/*
 * Resets the view of the chart it was built with when the action fires, and then disables that
 * chart's controls.
 */
package com.ib.chart.gui;

import java.awt.event.ActionEvent;

import com.ib.chart.charting.ChartView;

import trader.action.AppAction;
import trader.common.quote.QuotePanel;
import trader.common.TitleButtonIcon;

/** Resets the view of the given chart */
class ChartResetAction extends AppAction {
   final ChartView chart;
   final QuotePanel owner;
   ChartResetAction(QuotePanel owner, String title, TitleButtonIcon icon, ChartView chart) {
      super(title, icon);
      this.owner = owner;
      this.chart = chart;
   }
   /**
    * The reset runs first, then the whole controls component returned by getControls is disabled.
    */
   @Override public void actionPerformed(ActionEvent ae) {
      chart.resetView();
      chart.getControls().setEnabled(false);
   }
}
