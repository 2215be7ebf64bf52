/*
 * Attached to a ChartTemplateComboBox; reports each action event on the box to the owning dialog's
 * onWhatToShowBoxSelection.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WhatToShowActionListener implements ActionListener {
    final ChartTemplateComboBox comboBox;

    WhatToShowActionListener(ChartTemplateComboBox comboBox) {
        this.comboBox = comboBox;
    }

    public void actionPerformed(ActionEvent event) {
        this.comboBox.owner.onWhatToShowBoxSelection();
    }
}
