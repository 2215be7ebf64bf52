/*
 * Condition that holds while the config of the panel behind a title menu controller's menu bar is
 * enabled.
 */
package com.ib.chart.timesales.gui;

import jutils.Condition;

class EnabledChecker implements Condition {
    final TitleMenuController owner;

    EnabledChecker(TitleMenuController owner) {
        this.owner = owner;
    }

    @Override
    public boolean isMet() {
        return TimeSalesMenuBar.getOwner(owner.menuBar).getConfig().isEnabled();
    }
}
