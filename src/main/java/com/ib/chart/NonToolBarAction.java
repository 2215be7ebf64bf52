package com.ib.chart;

import chart.settings.ChartAction;

import trader.common.TitleButtonIcon;

/**
 * A chart action for menus only; it never goes on the toolbar.
 */
public class NonToolBarAction extends ChartAction {

   public NonToolBarAction(int id, String key, TitleButtonIcon icon, String method) {
      super(id, key, icon, method, key);
   }

   @Override
   public boolean isToolbarAllowed() {
      return false;
   }
}
