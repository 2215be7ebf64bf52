package jclient;

public class SecIdQuery {

    private int currency;
    private String exDestination;
    private String securityExchange;
    private int securityId;

    public int currency() {
        return currency;
    }

    public String exDestination() {
        return exDestination;
    }

    public String securityExchange() {
        return securityExchange;
    }

    public int securityId() {
        return securityId;
    }
}
