/*
 * Added as a focus listener, it makes its ContentRefreshTask refresh whenever the watched
 * component loses focus, wherever focus goes next.
 */
package com.ib.chart.timesales.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * <p>Refreshes the owner when it loses focus</p>
 */
class FocusLostListener extends FocusAdapter {
    final ContentRefreshTask owner;

    FocusLostListener(final ContentRefreshTask owner) {
        this.owner = owner;
    }

    public void focusLost(final FocusEvent event) {
        ContentRefreshTask.refresh(this.owner);
    }
}
