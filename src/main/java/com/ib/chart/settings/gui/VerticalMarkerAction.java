package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;

import trader.common.TitleButtonIcon;

/** Adds a vertical marker to the chart */
class VerticalMarkerAction
        extends IndexedAction
{
    /** Chart Group we belong to */
    final ChartTypeGroup owner;

    /**
     * @param owner Action Group
     * @param barsLabel  the tag into the bundle for the label
     * @param commICondand the icon
     * @param mnemonic the mnemonic
     */
    VerticalMarkerAction(
        ChartTypeGroup owner,
        String barsLabel,
        TitleButtonIcon commICondand,
        int mnemonic)
    {
        super( barsLabel, commICondand, mnemonic);
        this.owner = owner;
    }

    @Override
    public void performAction( ActionEvent e)
    {
        // The window is looked up through the group on each action rather than kept.
        ChartTypeGroup.getWindow( this.owner).onAddVerticalMarker();
    }
}
