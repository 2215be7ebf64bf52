/*
 * Defines an action that, when performed, asks the window of its chart type group to start editing
 * through onEdit.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;

import trader.common.IconKey;

class EditAction extends IndexedAction {
   final ChartTypeGroup group;

    EditAction(ChartTypeGroup group, String text, IconKey icon, int keyCode) {
       super(text, icon, keyCode);
       this.group = group;
    }

    @Override
    public void perform(ActionEvent e) {
        ChartTypeGroup.getWindow(this.group).onEdit();
    }
}
