package jclient;

import jccp.MarketDataType;

public class DeepRequest {

    private String exchange;

    public DeepRequest() {
    }

    public String getExchange() {
        return exchange;
    }
}
