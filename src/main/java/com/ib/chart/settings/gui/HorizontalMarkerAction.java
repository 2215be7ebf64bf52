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
     * @param barsLabel  the tag into the bundle for the label
     * @param commICondand the icon
     * @param mnemonic the mnemonic
     */
    HorizontalMarkerAction(
        PositionIndicatorGroup owner,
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
        // A null type is passed to the group; its meaning is decided there.
        PositionIndicatorGroup.applyIndicatorType( this.owner, null);
    }
}
