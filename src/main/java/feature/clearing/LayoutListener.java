package feature.clearing;

import jibtypes.OrderType;

import norrivio.attribs.Clearing;

/**
 * A view or order whose clearing is labelled and routed by ClearingRouter: its account, the
 * account code it clears for, its clearing, its clearing records and its order type and exchange.
 */
public interface LayoutListener {
    /** True while no clearing has been assigned. */
    boolean isUnassigned();

    Clearing getClearing();

    /** The symbol whose clearing profile applies; empty when no profile is looked up. */
    String getSymbol();

    /** The clearing account code and key the view clears for. */
    ClearingInfo getSource();

    /** The clearing records looked up for the view. */
    ClearingLookup getRegistry();

    String getAccount();

    /** The order's type (limit, market, ...). */
    OrderType getOrderType();

    String getExchange();
}
