package jsecdef;

import jfix.OrderType;

/** What a menu order asks for: the kind of request and the exchange. */
public class ContractDetails extends SecDef {
    private OrderType orderType = OrderType.NONE;

    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }
}
