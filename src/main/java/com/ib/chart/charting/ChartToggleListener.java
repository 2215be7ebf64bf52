/*
 * Action listener for one ChartSymbolPanel that toggles its settings popup, passing true to
 * togglePopup when the panel has no settings panel yet and false when one exists.
 */
package com.ib.chart.charting;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChartToggleListener implements ActionListener {
    final ChartSymbolPanel owner;

    ChartToggleListener(ChartSymbolPanel symbolPanel) {
        this.owner = symbolPanel;
    }

    public void actionPerformed(ActionEvent event) {
        ChartSymbolPanel.togglePopup(this.owner, ChartSymbolPanel.getSettingsPanel(this.owner) == null);
    }
}
