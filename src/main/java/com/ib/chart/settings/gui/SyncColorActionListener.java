/*
 * Listener for an IndexPanel's sync check box. When the box is checked, the panel's stored first
 * and second values are loaded into its two fields. When unchecked, the fields' current values are
 * stored back into the panel. Either way, the preview is updated last.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SyncColorActionListener implements ActionListener {
    final IndexPanel owner;

    SyncColorActionListener(IndexPanel indexPanel) {
        owner = indexPanel;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        int state = SettingsPanelBase.state;
        boolean selected = IndexPanel.getSyncCheckBox(owner).isSelected();
        if (state == 0) {
            if (selected) {
                // When the box is checked, the fields are overwritten with the stored values,
                // discarding whatever they held.
                IndexPanel.getFirstField(owner).setValue(IndexPanel.getFirstValue(owner));
                IndexPanel.getSecondField(owner).setValue(IndexPanel.getSecondValue(owner));
                if (state != 0) {
                    IndexPanel.setFirstValue(owner, IndexPanel.getFirstField(owner).getCurrentValue());
                    IndexPanel.setSecondValue(owner, IndexPanel.getSecondField(owner).getCurrentValue());
                }
            } else {
                // When the box is unchecked, the current field values are saved, so a later check
                // restores them.
                IndexPanel.setFirstValue(owner, IndexPanel.getFirstField(owner).getCurrentValue());
                IndexPanel.setSecondValue(owner, IndexPanel.getSecondField(owner).getCurrentValue());
            }
        } else {
            IndexPanel.setSecondValue(owner, IndexPanel.getSecondField(owner).getCurrentValue());
        }
        // Runs in every branch, after the values have settled.
        IndexPanel.updatePreview(owner);
    }
}
