package com.ib.chart.gui;

import jclient.Contract2;

import trader.common.ZeProvider;

/**
 * The trading context of a chart panel: the contract that its orders and menus trade is the
 * chart's primary contract.
 */
public class MenuContext implements ZeProvider {
    private final ChartPanel3 owner;

    public MenuContext(ChartPanel3 owner) {
        this.owner = owner;
    }

    public Contract2 getContract() {
        return owner.getPrimaryEc().getCurrentContract();
    }
}
