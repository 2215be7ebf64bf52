package com.ib.chart.indicators.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** A source picked in the indicator's contract panel: the user's choice, kept from then on. */
public class SourceSelectionListener implements ActionListener {
    private final IndicatorContractPanel panel;

    public SourceSelectionListener(IndicatorContractPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        IndicatorContractPanel.sourceSelected(panel);
    }
}
