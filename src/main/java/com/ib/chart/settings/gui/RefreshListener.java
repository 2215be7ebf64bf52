package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Listener that asks the indicator dialog to refresh */
class RefreshListener
        implements ActionListener
{
    /** The indicator dialog being used */
    final IndicatorDialog owner;

    /** @param owner the indicator dialog being used */
    RefreshListener( IndicatorDialog owner)
    {
        super();
        this.owner = owner;
    }

    /** Refresh the indicator dialog
     * @param e Action Event */
    @Override
    public void actionPerformed( ActionEvent e)
    {
        IndicatorDialog.refresh( this.owner);
    }
}
