package com.ib.chart.indicators.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Another contract picked in the indicator's contract panel: its sources are listed anew. */
public class ContractSelectionListener implements ActionListener {
    private final IndicatorContractPanel panel;

    public ContractSelectionListener(IndicatorContractPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        IndicatorContractPanel.contractChanged(panel);
    }
}
