package com.ib.chart.settings.gui;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * A change of the contract tab's table runs the tab's refresh task after the current event.
 */
class ContentRefreshTask implements TableModelListener {
    final ContractSettingsTab tab;

    ContentRefreshTask(ContractSettingsTab tab) {
        this.tab = tab;
    }

    public void tableChanged(TableModelEvent e) {
        SwingUtilities.invokeLater(ContractSettingsTab.getRefreshTask(this.tab));
    }
}
