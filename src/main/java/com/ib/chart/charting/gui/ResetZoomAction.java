/*
 * Titled action that, when performed, asks the owning settings panel to reset its settings through
 * the panel's static helper.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.IconSource;

class ResetZoomAction extends SimpleAction {

    final SettingsPanel owner;

    ResetZoomAction(SettingsPanel settingsPanel, String title, IconSource icon)
    {
        super(title, icon );
        this.owner = settingsPanel;
    }

    @Override
    public void perform( ActionEvent event) {
        SettingsPanel.resetSettingsOf( owner);
    }
}
