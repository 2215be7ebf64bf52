/*
 * On each action event, calls GraphSettingsPanel.onDifferenceToggled for its owning panel; the
 * event's details are ignored.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener implements ActionListener {
    final GraphSettingsPanel owner;

    ResetActionListener(GraphSettingsPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        GraphSettingsPanel.onDifferenceToggled(this.owner);
    }
}
