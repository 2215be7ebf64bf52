/*
 * An action with a title-button icon that toggles the view control of its ChartActionManager's
 * window, which it reaches through the static ChartActionManager.getWindow.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.TitleButtonIcon;

class ChartToggleAction extends SimpleAction {

    final ChartActionManager owner;
        
    ChartToggleAction(ChartActionManager owner, String title, TitleButtonIcon icon) {
        super(title, icon);
        this.owner = owner;
    }

    @Override
    public void perform(ActionEvent e) {
        ChartActionManager.getWindow(owner).getViewControl().toggle();
    }
        
}
