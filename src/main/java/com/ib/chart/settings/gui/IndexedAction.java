/*
 * Chart action base class that carries a fixed position index, set at construction, so subclasses
 * know their slot within a toolbar group.
 */
package com.ib.chart.settings.gui;

import trader.action.ChartAction;
import trader.common.TitleButtonIcon;

public abstract class IndexedAction extends ChartAction {
   private final int index;

   public int getIndex() {
      return this.index;
   }

   public IndexedAction(String title, TitleButtonIcon icon, int index) {
      super(title, icon);
      this.index = index;
   }
}
