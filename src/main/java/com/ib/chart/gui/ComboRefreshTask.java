/*
 * Runnable that calls onContractResolved on its handler's owning panel.
 */
package com.ib.chart.gui;

class ComboRefreshTask implements Runnable {
    final ComboResponseHandler owner;

    ComboRefreshTask(ComboResponseHandler owner) {
        this.owner = owner;
    }

    public void run() {
        owner.owner.onContractResolved();
    }
}
