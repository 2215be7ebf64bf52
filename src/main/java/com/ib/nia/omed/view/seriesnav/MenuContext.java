/*
 * A named action that disposes of the frame holding its series pane, as found by the pane class on
 * each call.
 */
package com.ib.nia.omed.view.seriesnav;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Closes the frame of a series pane.
 */
public class MenuContext extends AbstractAction
{
    private final AbstractSeriesContentPane pane;

    public MenuContext(AbstractSeriesContentPane pane, String name)
    {
        super(name);
        this.pane = pane;
    }

    public void actionPerformed(ActionEvent e)
    {
        AbstractSeriesContentPane.getFrame(pane).dispose();
    }
}
