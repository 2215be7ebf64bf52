package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;

import chart.settings.ChartWindowConfig.PositionIndicatorType;

import trader.common.TitleButtonIcon;

/** The position indicator group's custom item: the chart shows its position in the custom form. */
class CustomPositionAction extends IndexedAction {
    final PositionIndicatorGroup owner;

    CustomPositionAction(PositionIndicatorGroup owner, String label, TitleButtonIcon icon, int index) {
        super(label, icon, index);
        this.owner = owner;
    }

    @Override
    public void performAction(ActionEvent e) {
        PositionIndicatorGroup.applyIndicatorType(this.owner, PositionIndicatorType.CUSTOM);
    }
}
