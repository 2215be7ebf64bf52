package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;

import com.ib.chart.settings.gui.BarColorDialog;

import solleza.data.HighLowDataItem;

import chart.settings.ChartColorMgr;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;

/**
 * Context-menu action that opens the bar color dialog for one data item; OK gives the item that
 * color through the chart.
 */
class HighLowColorAction extends BaseAction {
    final MarkerContextMenu owner;
    final JFrame frame;
    final ChartColorMgr colorMgr;
    final HighLowDataItem item;

    HighLowColorAction(MarkerContextMenu menu, String text, TitleButtonIcon icon, JFrame frame, ChartColorMgr colorMgr, HighLowDataItem item) {
        super(text, icon);
        this.owner = menu;
        this.frame = frame;
        this.colorMgr = colorMgr;
        this.item = item;
    }

    @Override
    public void perform(ActionEvent e) {
        new BarColorDialog(frame, MarkerContextMenu.getChartOf(owner), colorMgr, item).setVisible(true);
    }
}
