package jbasket;

import jibtypes.OrderType;

/**
 * Which order types a basket file may hold: a type code that names no known order type is left
 * out; an order whose type is not set yet passes.
 */
public class OrderTypeFilter {
    public boolean isExcluded(String orderTypeCode) {
        return orderTypeCode != null && OrderType.fromName(orderTypeCode) == OrderType.NONE;
    }
}
