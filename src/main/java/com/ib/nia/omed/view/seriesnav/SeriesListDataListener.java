/*
 * Listens to a series list's model and rewrites a label with the list's size after every add,
 * remove or change, so the shown count tracks the list.
 */
package com.ib.nia.omed.view.seriesnav;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Keeps the count of underlyings under a series pane's list in step with the list.
 */
public class SeriesListDataListener implements ListDataListener
{
    private final AbstractSeriesContentPane pane;

    public SeriesListDataListener(AbstractSeriesContentPane pane)
    {
        this.pane = pane;
    }

    private void update()
    {
        // The size is read from the list's model, not from the event, so the count holds even when
        // one event covers several rows.
        AbstractSeriesContentPane.getUnderlyingLabel(pane).setText(
                String.valueOf(AbstractSeriesContentPane.getSeriesList(pane).getModel().getSize()));
    }

    public void intervalAdded(ListDataEvent e)
    {
        update();
    }

    public void intervalRemoved(ListDataEvent e)
    {
        update();
    }

    public void contentsChanged(ListDataEvent e)
    {
        update();
    }
}
