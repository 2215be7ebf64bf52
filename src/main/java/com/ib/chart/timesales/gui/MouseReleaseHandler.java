/*
 * Hands every mouse release to MenuItemAction.onMouseReleased for its owner; presses and clicks
 * keep MouseAdapter's empty defaults.
 */
package com.ib.chart.timesales.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * <p>Forwards mouse release events to the owner</p>
 */
class MouseReleaseHandler extends MouseAdapter {
    final MenuItemAction owner;

    MouseReleaseHandler(final MenuItemAction owner) {
        this.owner = owner;
    }

    public final void mouseReleased(final MouseEvent event) {
        MenuItemAction.onMouseReleased(this.owner, event);
    }
}
