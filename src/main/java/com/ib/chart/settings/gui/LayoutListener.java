package com.ib.chart.settings.gui;

/**
 * Runs after the composite table of a contract tab changed: the owner panel tells its listeners
 * that the settings changed.
 */
public class LayoutListener implements Runnable {
    final ContractSettingsTab tab;

    LayoutListener(ContractSettingsTab tab) {
        this.tab = tab;
    }

    public void run() {
        ContractSettingsTab.getOwnerPanel(this.tab).fireSettingsChanged();
    }
}
