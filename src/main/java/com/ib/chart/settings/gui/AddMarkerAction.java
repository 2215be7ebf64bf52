/*
 * Defines an action that, when performed, asks the window of its chart type group to add a
 * horizontal marker.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;

import trader.common.IconKey;

class AddMarkerAction extends IndexedAction {
   final ChartTypeGroup group;

    AddMarkerAction(ChartTypeGroup group, String text, IconKey icon, int keyCode) {
      super(text, icon, keyCode);
      this.group = group;
   }

    @Override
    public void perform(ActionEvent e) {
      ChartTypeGroup.getWindow(this.group).onAddHorizontalMarker();
   }
}
