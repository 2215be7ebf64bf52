package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;

import solleza.data.HighLowDataItem;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;

/**
 * Context-menu entry for editing the values of one data item. No part of this program edits a
 * bar's values yet, so it keeps its label and stays disabled.
 */
class HighLowEditAction extends BaseAction {
    final MarkerContextMenu owner;
    final JFrame frame;
    final HighLowDataItem item;

    HighLowEditAction(MarkerContextMenu menu, String text, TitleButtonIcon icon, JFrame frame, HighLowDataItem item) {
        super(text, icon);
        this.owner = menu;
        this.frame = frame;
        this.item = item;
        setEnabled(false);
    }

    @Override
    public void perform(ActionEvent e) {
    }
}
