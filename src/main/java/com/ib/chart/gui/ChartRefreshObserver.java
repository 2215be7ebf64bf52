/*
 * An observer that makes the owning chart panel update its keys on any notification, ignoring the
 * observable and the argument.
 */
package com.ib.chart.gui;

import java.util.Observable;
import java.util.Observer;

class ChartRefreshObserver implements Observer {

    final ChartPanel3 owner;

    ChartRefreshObserver(ChartPanel3 owner) {
        this.owner = owner;
    }

    @Override
    public void update(Observable o, Object arg) {
        owner.updateKeys();
    }

}
