/*
 * Only clicks SwingUtilities reports as left-button reach TimeSalesPanel.handleLeftClick, with the
 * full event; right and middle clicks stop here.
 */
package com.ib.chart.timesales.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * <p>Forwards left mouse button clicks to the owner</p>
 */
class LeftClickHandler extends MouseAdapter {
    final TimeSalesPanel owner;

    LeftClickHandler(final TimeSalesPanel owner) {
        this.owner = owner;
    }

    public void mouseClicked(final MouseEvent event) {
        if (SwingUtilities.isLeftMouseButton(event)) {
            TimeSalesPanel.handleLeftClick(this.owner, event);
        }
    }
}
