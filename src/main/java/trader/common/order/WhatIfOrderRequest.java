package trader.common.order;

import jclient.Order;

/**
 * Asks the server what the order would do without working it (a what-if order): the order's fields as a
 * transmit sends them, marked what-if (6091=1). The answer is an execution report of the same id (11) that
 * carries the margins and commission (WhatIfResponse), or a rejection (39=8, its reason in 103).
 */
public class WhatIfOrderRequest extends OrderTransmitRequest {
    public WhatIfOrderRequest(Order order) {
        super(order);
        setSummary("what-if " + order.id());
    }

    @Override
    public void appendFields(StringBuffer sb) {
        super.appendFields(sb);
        appendField(sb, 6091, "1");
    }
}
