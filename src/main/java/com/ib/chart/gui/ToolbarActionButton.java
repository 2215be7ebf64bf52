package com.ib.chart.gui;

import javax.swing.Action;

import veldaren.ToolBarButton;

/** A toolbar button of one action, its tip the action's description. */
public class ToolbarActionButton extends ToolBarButton {
    public ToolbarActionButton(Action action) {
        super(action, (String) action.getValue(Action.SHORT_DESCRIPTION));
    }
}
