/*
 * A named action that, when fired from a button or menu item, asks its series pane to refresh all
 * its panels.
 */
package com.ib.nia.omed.view.seriesnav;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Refreshes every panel of a series pane.
 */
public class HoverHandler extends AbstractAction
{
    private final AbstractSeriesContentPane pane;

    public HoverHandler(AbstractSeriesContentPane pane, String name)
    {
        super(name);
        this.pane = pane;
    }

    public void actionPerformed(ActionEvent e)
    {
        pane.refreshAll();
    }
}
