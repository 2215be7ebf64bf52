package jclient;

import jibtypes.HedgeType;

import jutils.StringUtils;

import optionmodel.order.HedgeResultListener;

/**
 * Hedge requests for orders whose hedging rights were checked. No request of the trading
 * protocol in this build carries a hedge, so a request is logged and not answered.
 */
public class HedgeService {
    public void requestHedge(Order order, Contract2 contract, Order parent, Order source, Order target, HedgeType mode,
            boolean transmit, HedgeResultListener listener) {
        StringUtils.warn("hedge " + mode + " for " + contract + ": no hedge request in this build");
    }
}
