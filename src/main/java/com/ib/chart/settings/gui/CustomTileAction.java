package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;

import trader.common.TitleButtonIcon;

/**
 * Tiles the chart window's subcharts in the custom mode, whose tile mode is this action's index in
 * the group, and selects it in the group.
 */
class CustomTileAction extends IndexedAction {
   final TileChartsGroup group;

   CustomTileAction(TileChartsGroup group, String title, TitleButtonIcon icon, int index) {
      super(title, icon, index);
      this.group = group;
   }

   @Override
   public void performAction(ActionEvent e) {
      this.group.setSelectedIndex(this.getIndex());
      TileChartsGroup.chartWindowOf(this.group).applyLayout(this.getIndex());
   }
}
