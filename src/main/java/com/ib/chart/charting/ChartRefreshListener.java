/*
 * Action listener bound to one ChartSymbolPanel that, on any action event, passes the panel to
 * ChartSymbolPanel.applyTextInput so it applies its current text input.
 */
package com.ib.chart.charting;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChartRefreshListener implements ActionListener {
    final ChartSymbolPanel owner;

    ChartRefreshListener(ChartSymbolPanel symbolPanel) {
        this.owner = symbolPanel;
    }

    public void actionPerformed(ActionEvent event) {
        ChartSymbolPanel.applyTextInput(this.owner);
    }
}
