package jccp;

import java.util.ArrayList;
import java.util.List;

import jclient.Contract2;

/**
 * A market data update: the orders of a depth update or the top prices and sizes. It is made
 * for its data (a contract, or the list of contracts of a batch) and is published once per
 * contract, the contract being set before each.
 */
public class DeepDataMessage {
    private final Object data;
    private final MarketDataType type;
    private Object contract;
    private final List<Order> orders = new ArrayList<Order>();
    private boolean nonApi;
    private OrderPrice bidPrice;
    private OrderPrice bidSize;
    private OrderPrice askPrice;
    private OrderPrice askSize;
    private OrderPrice lastPrice;
    private OrderPrice lastSize;

    public DeepDataMessage(Object data, MarketDataType type) {
        this.data = data;
        this.contract = data;
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public MarketDataType getType() {
        return type;
    }

    public Object getContract() {
        return contract;
    }

    public void setContract(Contract2 contract) {
        this.contract = contract;
    }

    public List<Order> getOrders() {
        return orders;
    }

    /** True for an update that did not come through the API. */
    public boolean isNonApi() {
        return nonApi;
    }

    public OrderPrice getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(OrderPrice bidPrice) {
        this.bidPrice = bidPrice;
    }

    public OrderPrice getBidSize() {
        return bidSize;
    }

    public void setBidSize(OrderPrice bidSize) {
        this.bidSize = bidSize;
    }

    public OrderPrice getAskPrice() {
        return askPrice;
    }

    public void setAskPrice(OrderPrice askPrice) {
        this.askPrice = askPrice;
    }

    public OrderPrice getAskSize() {
        return askSize;
    }

    public void setAskSize(OrderPrice askSize) {
        this.askSize = askSize;
    }

    public OrderPrice getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(OrderPrice lastPrice) {
        this.lastPrice = lastPrice;
    }

    public OrderPrice getLastSize() {
        return lastSize;
    }

    public void setLastSize(OrderPrice lastSize) {
        this.lastSize = lastSize;
    }
}
