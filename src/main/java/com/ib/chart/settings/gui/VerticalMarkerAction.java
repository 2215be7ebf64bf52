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
     * @param label  the tag into the bundle for the label
     * @param icon the icon
     * @param index the index of the action in its group
     */
    VerticalMarkerAction(
        ChartTypeGroup owner,
        String label,
        TitleButtonIcon icon,
        int index)
    {
        super( label, icon, index);
        this.owner = owner;
    }

    @Override
    public void performAction( ActionEvent e)
    {
        // The window is looked up through the group on each action rather than kept.
        ChartTypeGroup.getWindow( this.owner).onAddVerticalMarker();
    }
}
