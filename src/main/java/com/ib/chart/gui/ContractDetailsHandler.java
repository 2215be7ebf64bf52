package com.ib.chart.gui;

/**
 * Runs when the contract details a chart panel asked for have come: the panel counts the request
 * answered and starts once none is pending.
 */
public class ContractDetailsHandler implements Runnable {
    private final ChartPanel3 owner;

    public ContractDetailsHandler(ChartPanel3 owner) {
        this.owner = owner;
    }

    public void run() {
        owner.onContractResolved();
    }
}
