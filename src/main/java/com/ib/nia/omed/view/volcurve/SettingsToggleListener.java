/*
 * Ties a settings check box to the chart settings action and the pane's zoom and popup, enabling
 * or disabling both to match the box.
 */
package com.ib.nia.omed.view.volcurve;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/**
 * Enables the chart settings action and the pane's own settings together with the toggle.
 */
public class SettingsToggleListener implements ActionListener {
    private final ChartPane pane;
    private final Action settingsAction;
    private final JCheckBoxMenuItem toggle;

    public SettingsToggleListener(VolDesktopPane desktop, ChartPane pane, Action settingsAction, JCheckBoxMenuItem toggle) {
        this.pane = pane;
        this.settingsAction = settingsAction;
        this.toggle = toggle;
    }

    public void actionPerformed(ActionEvent e) {
        // Reads the box's state after the click, so the action and the pane follow whatever the
        // box now shows.
        settingsAction.setEnabled(toggle.isSelected());
        pane.setSettingsEnabled(toggle.isSelected());
    }
}
