package jclient;

import jalrorio.OrderContract;

public class OrderContext {

    private OrderContract contract;
    private Order order;

    public OrderContract getContract() {
        return contract;
    }

    public Order getOrder() {
        return order;
    }
}
