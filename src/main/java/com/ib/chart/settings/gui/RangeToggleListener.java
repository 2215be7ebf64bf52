package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The check box of a DateRangePanel: the time fields are enabled exactly while it is checked.
 */
class RangeToggleListener implements ActionListener {

    final DateRangePanel owner;

    RangeToggleListener(DateRangePanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        owner.setEnabled(DateRangePanel.getEnabledBox(owner).isSelected());
    }
}
