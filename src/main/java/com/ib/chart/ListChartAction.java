package com.ib.chart;

import chart.settings.ChartAction;

import trader.common.TitleButtonIcon;

/**
 * A toolbar entry that opens a list of further actions (chart types, indicators, tiling...) and
 * calls no method of its own.
 */
public class ListChartAction extends ChartAction {

   public ListChartAction(int id, String key, TitleButtonIcon icon, String title) {
      super(id, key, icon, null, title);
   }
}
