package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import belvalio.chart.TwsAxisMarker;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

/**
 * Context-menu action that removes an active axis marker from its plot once the user confirms the
 * warning; the removal is one undoable step.
 */
class RemoveMarkerAction2 extends BaseAction {
    final MarkerContextMenu owner;
    final TwsAxisMarker marker;
    final JFrame frame;

    RemoveMarkerAction2(MarkerContextMenu menu, DescriptionTag tag, TitleButtonIcon icon, TwsAxisMarker marker, JFrame frame) {
        super(tag, icon);
        this.owner = menu;
        this.marker = marker;
        this.frame = frame;
    }

    @Override
    public void perform(ActionEvent e) {
        if (JOptionPane.showConfirmDialog(frame, MarkerContextMenu.getRemoveWarning(), getName(),
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            MarkerContextMenu.getPlotOf(owner).removeMarker(marker);
        }
    }
}
