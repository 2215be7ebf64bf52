/*
 * Picks out the orders whose source string equals the name of the WRITE order kind.
 */
package feature.optionhedger.write;

import jclient.Order;

import jutils.StringUtils;

import trader.common.order.OrderKindFilter;
import trader.order.OrderKind;

class HedgeOrderFilter extends OrderKindFilter {

    public HedgeOrderFilter() {
        super(OrderKind.WRITE, null);
    }

    @Override
    public boolean matches(Order order) {
        return StringUtils.areEqual(order.getOrderSource(), getKindName());
    }
}
