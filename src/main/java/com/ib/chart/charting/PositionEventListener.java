/*
 * Portfolio listener for a ContractPositionWatcher. A position event that matches the watcher's
 * account and contract schedules the watcher's refresher through StringUtils.runLater.
 */
package com.ib.chart.charting;

import app.portfolio.ContractParameter;
import app.portfolio.PositionListener;

import javax.swing.event.ChangeEvent;

import jutils.StringUtils;

import portfolio.PortfolioChangeEvent;

class PositionEventListener implements PositionListener {
    final ContractPositionWatcher watcher;

    PositionEventListener(ContractPositionWatcher watcher) {
        this.watcher = watcher;
    }

    /** The portfolio's change event: a change of a position is passed to onEvent. */
    public void stateChanged(ChangeEvent e) {
        if (e instanceof PortfolioChangeEvent && ((PortfolioChangeEvent) e).hasPosition()) {
            onEvent(((PortfolioChangeEvent) e).getPosition());
        }
    }

    public void onEvent(ContractParameter event) {
        // With flowState 0, events for another account or contract are dropped here.
        if (ChartModel.flowState == 0 && !ContractPositionWatcher.matches(this.watcher, event)) {
            return;
        }
        StringUtils.runLater(ContractPositionWatcher.getRefresher(this.watcher));
    }
}
