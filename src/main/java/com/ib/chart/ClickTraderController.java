package com.ib.chart;

import jclient.Contract2;
import jclient.MarketData;
import jclient.Order;

import jfix.WhatIfResponse;

import trader.order.confirm.ConfirmController;

/**
 * The confirmation state of a chart's contract before any order is made for it: as the order
 * confirmation's controller with no order selected, no what-if is asked and the contract's
 * current prices are shown.
 */
public class ClickTraderController implements ConfirmController {
    private final Contract2 contract;

    public ClickTraderController(Contract2 contract) {
        this.contract = contract;
    }

    public Order getOrder() {
        return null;
    }

    public String getOrderId() {
        return null;
    }

    public Contract2 getContract() {
        return contract;
    }

    public MarketData getMarketData() {
        return contract == null ? null : contract.getMarketData();
    }

    public WhatIfResponse getWhatIfResponse() {
        return null;
    }

    public boolean isLoading() {
        return false;
    }

    public double getCommission() {
        return Double.MAX_VALUE;
    }

    public boolean shouldRequestImpact() {
        return false;
    }

    public boolean showsCurrentPrices() {
        return getMarketData() != null;
    }

    public boolean hidesLastPrice() {
        return false;
    }
}
