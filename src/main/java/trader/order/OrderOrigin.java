/*
 * Lists where an order came from; OrderConstants takes DEFAULT as its default origin.
 */
package trader.order;

public enum OrderOrigin {
    DEFAULT, ORDER_ENTRY, TEMPLATE, RESTORED, RFQ, ANALYTICS_CLOSE, PORTFOLIO_TRADE
}
