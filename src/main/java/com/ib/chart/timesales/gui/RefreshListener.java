/*
 * Calls ContentRefreshTask.refresh for every action event, the same call FocusLostListener makes
 * on focus loss, without looking at the event.
 */
package com.ib.chart.timesales.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Refreshes the owner when an action is performed</p>
 */
class RefreshListener implements ActionListener {
    final ContentRefreshTask owner;

    RefreshListener(final ContentRefreshTask owner) {
        this.owner = owner;
    }

    public void actionPerformed(final ActionEvent event) {
        ContentRefreshTask.refresh(this.owner);
    }
}
