package com.ib.nia.omed.view.seriesnav;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches a series pane to the view its menu item names.
 */
public class ResizablePopup implements ActionListener
{
    private final AbstractSeriesContentPane pane;

    public ResizablePopup(AbstractSeriesContentPane pane)
    {
        this.pane = pane;
    }

    public void actionPerformed(ActionEvent e)
    {
        String name = ((Component) e.getSource()).getName();
        pane.setPanelType(SeriesContentPane.SeriesPanelType.valueOf(name));
    }
}
