package trader.order.confirm;

import jclient.Contract2;
import jclient.MarketData;
import jclient.Order;

import jfix.WhatIfResponse;

/** What the panels of an order confirmation read from the session that runs it. */
public interface ConfirmController {
    Order getOrder();

    String getOrderId();

    Contract2 getContract();

    MarketData getMarketData();

    /** The what-if (margin and commission) response, null until it arrives. */
    WhatIfResponse getWhatIfResponse();

    /** True while the what-if response is still awaited. */
    boolean isLoading();

    /** The order's base amount; Double.MAX_VALUE when unknown. */
    double getCommission();

    boolean shouldRequestImpact();

    /** The prices panel shows the current prices instead of the order's. */
    boolean showsCurrentPrices();

    boolean hidesLastPrice();
}
