package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;

import trader.common.TitleButtonIcon;

/** Passes a null indicator type to its group */
class HorizontalMarkerAction
        extends IndexedAction
{
    /** Chart Group we belong to */
    final PositionIndicatorGroup    owner;

    /**
     * @param owner Action Group
     * @param label  the tag into the bundle for the label
     * @param icon the icon
     * @param index the index of the action in its group
     */
    HorizontalMarkerAction(
        PositionIndicatorGroup owner,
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
        // A null type is passed to the group; its meaning is decided there.
        PositionIndicatorGroup.applyIndicatorType( this.owner, null);
    }
}
