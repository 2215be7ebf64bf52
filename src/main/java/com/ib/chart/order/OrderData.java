package com.ib.chart.order;

import jclient.Contract2;

public class OrderData {
    /** The contract the order is for; the chart plot sets its own before the order is sent. */
    private Contract2 contract;

    public Contract2 getContract() {
        return contract;
    }

    public void setContract(Contract2 contract) {
        this.contract = contract;
    }
}
