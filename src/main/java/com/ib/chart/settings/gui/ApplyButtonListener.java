package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Applies the changes of a color row when an action fires */
class ApplyButtonListener
        implements ActionListener
{
    /** the color row to apply */
    final DualColorRowPanel dialog;

    /**
     * @param dialog the color row to apply
     */
    ApplyButtonListener( DualColorRowPanel dialog)
    {
        // The row whose changes are applied each time the action fires.
        this.dialog = dialog;
    }

    /** Applies the row's changes
     * @param e the event */
    public void actionPerformed( ActionEvent e)
    {
        this.dialog.changeSecondColor();
    }
}
