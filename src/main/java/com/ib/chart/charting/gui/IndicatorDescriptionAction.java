/*
 * Shows the description text given at construction in an information dialog. The dialog is titled
 * with the action's name and parented to the frame of the chart window of the menu's chart.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import belvalio.chart.GraphKey;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

/**
 * Context-menu action that shows the description of the indicator under the pointer.
 */
class IndicatorDescriptionAction extends BaseAction {
    final MarkerContextMenu owner;
    final GraphKey key;
    final String description;

    IndicatorDescriptionAction(MarkerContextMenu menu, DescriptionTag tag, TitleButtonIcon icon, GraphKey key, String description) {
        super(tag, icon);
        this.owner = menu;
        this.key = key;
        this.description = description;
    }

    @Override
    public void perform(ActionEvent e) {
        // The message dialog is modal, so perform returns only after the user closes it.
        JOptionPane.showMessageDialog(MarkerContextMenu.getChartOf(owner).getChartWindow().getFrame(), description,
                getName(), JOptionPane.INFORMATION_MESSAGE);
    }
}
