/*
 * A runnable that takes every panel whose key is not in the given symbol set out of the pane's
 * panel map and out of the pane, then lays the pane out again.
 */
package com.ib.nia.omed.view.seriesnav;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Drops the panels of a series pane whose keys are no longer among the symbols.
 */
public class SymbolUpdateTask implements Runnable
{
    private final AbstractSeriesContentPane pane;
    private final Set symbols;

    public SymbolUpdateTask(AbstractSeriesContentPane pane, Set symbols)
    {
        this.pane = pane;
        this.symbols = symbols;
    }

    public void run()
    {
        Map panels = AbstractSeriesContentPane.getPanelMap(pane);
        // Iterates over a copy of the keys because entries are removed from the map inside the
        // loop.
        for (Iterator it = new ArrayList(panels.keySet()).iterator(); it.hasNext();)
        {
            Object key = it.next();
            if (symbols.contains(key))
                continue;
            AbstractSeriesContentPane.removePanel(pane, (SeriesPanel) panels.remove(key));
        }
        pane.revalidate();
        pane.repaint();
    }
}
