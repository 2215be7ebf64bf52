package jconnection.service;

import jfix.OrderType;

/**
 * Asks the connection settings for a service by name, for a security type and exchange ("*" for
 * any).
 */
public class ServiceRequest {
    private final String name;
    private final OrderType secType;
    private final String exchange;
    private final ServiceKind kind;

    public ServiceRequest(String name, OrderType secType, String exchange, ServiceKind kind) {
        this.name = name;
        this.secType = secType;
        this.exchange = exchange;
        this.kind = kind;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + "/" + secType + "/" + exchange + "/" + kind;
    }
}
