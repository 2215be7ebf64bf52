/*
 * Button listener that forwards each click to its DualColorRowPanel's changeFirstColor, which
 * opens the colour chooser.
 */
package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstColorButtonListener implements ActionListener {
    final DualColorRowPanel owner;

    FirstColorButtonListener(DualColorRowPanel dualColorRowPanel) {
        owner = dualColorRowPanel;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        owner.changeFirstColor();
    }
}
