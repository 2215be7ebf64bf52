/*
 * Shows, in the pane's card panel, the card named by the title selected in its list.
 */
package com.ib.nia.omed.view.seriesnav;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Shows the card of the panel picked in a series pane's list.
 */
public class SeriesListSelectionListener implements ListSelectionListener
{
    private final AbstractSeriesContentPane pane;

    public SeriesListSelectionListener(AbstractSeriesContentPane pane)
    {
        this.pane = pane;
    }

    public void valueChanged(ListSelectionEvent e)
    {
        // Events while the selection is still being dragged are skipped, so the card changes once
        // the selection settles.
        if (e.getValueIsAdjusting())
            return;
        Object name = AbstractSeriesContentPane.getSeriesList(pane).getSelectedValue();
        // A cleared selection gives null and leaves the shown card as it is; card names must match
        // the list titles.
        if (name != null)
            AbstractSeriesContentPane.getCardLayout(pane).show(AbstractSeriesContentPane.getCardPanel(pane), name.toString());
    }
}
