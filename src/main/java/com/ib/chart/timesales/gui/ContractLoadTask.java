package com.ib.chart.timesales.gui;

import java.util.TimeZone;

import jclient.Contract2;

import jsecdef.SecDef;
import jsecdef.SecDefList;

/**
 * Resolves the first entry of the list to a contract and applies it to the owner
 */
class ContractLoadTask implements Runnable {
    final SecDefList contracts;
    final TimeSalesPanel owner;

    ContractLoadTask(final TimeSalesPanel owner, final SecDefList contracts) {
        this.owner = owner;
        this.contracts = contracts;
    }

    /**
     * Only the first entry of the list is used; an empty list fails on get(0). The time zone is
     * reset to null after the contract is set.
     */
    public void run() {
        final Contract2 contract = (TimeSalesPanel.getClientOf(this.owner)).getContractCache().lookup((SecDef) this.contracts.get(0));
        TimeSalesPanel.setContractOf(this.owner, contract);
        TimeSalesPanel.setTimeZone(this.owner, (TimeZone) null);
    }
}
