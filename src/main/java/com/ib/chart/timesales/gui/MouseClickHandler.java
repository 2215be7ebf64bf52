/*
 * Passes every click, whatever the button or count, unchanged to handleHeaderClick, unlike
 * LeftClickHandler, which filters for the left button.
 */
package com.ib.chart.timesales.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * <p>Forwards mouse clicks to the owner</p>
 */
class MouseClickHandler extends MouseAdapter {
    final TimeSalesPanel owner;

    MouseClickHandler(final TimeSalesPanel owner) {
        this.owner = owner;
    }

    public void mouseClicked(final MouseEvent event) {
        this.owner.handleHeaderClick(event);
    }
}
