package com.ib.chart.charting.plot;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Redraws the panel's chart on every quote-table selection change, without checking whether the
 * selection is still adjusting, so the buttons re-evaluate the selected row.
 */
class QuoteSelectionListener
implements ListSelectionListener {
    final PlotButtonPanel panel;

    QuoteSelectionListener(PlotButtonPanel plotButtonPanel) {
        this.panel = plotButtonPanel;
    }

    public void valueChanged(ListSelectionEvent e) {
        PlotButtonPanel.getContext(this.panel).getChart().refresh();
    }
}
