/*
 * Swing action that calls MenuItemAction.reset on its owner for every action event.
 */
package com.ib.chart.timesales.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ResetAction extends AbstractAction {
    final MenuItemAction owner;

    ResetAction(final MenuItemAction owner) {
        this.owner = owner;
    }

    public void actionPerformed(final ActionEvent event) {
        MenuItemAction.reset(this.owner);
    }
}
