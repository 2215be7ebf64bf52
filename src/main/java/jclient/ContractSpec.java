package jclient;

import jfix.OrderType;

public class ContractSpec {

    private int conid;
    private String currency;
    private String exchange;
    private String primaryExchange;
    private boolean hasConid;
    private int mode;
    private OrderType orderType;

    public int getConid() {
        return conid;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExchange() {
        return exchange;
    }

    public String getPrimaryExchange() {
        return primaryExchange;
    }

    public boolean hasConid() {
        return hasConid;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    private double multiplier = 1;

    public ContractSpec() {
    }

    /** The spec of a contract: its id, currency, exchanges and multiplier. */
    public ContractSpec(Contract2 contract) {
        this.conid = contract.getConid();
        this.hasConid = contract.getConid() > 0;
        this.currency = contract.getCurrency();
        this.exchange = contract.getExchange();
        this.primaryExchange = contract.getPrimaryExchange();
        this.multiplier = contract.getContractSize();
        this.symbol = contract.getSymbol();
    }

    /** Units one contract stands for (1 unless the contract names another). */
    public double getMultiplier() {
        return multiplier;
    }

    private String symbol;

    /** The contract's symbol; null for a spec made without a contract. */
    public String getSymbol() {
        return symbol;
    }
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setPrimaryExchange(String primaryExchange) {
        this.primaryExchange = primaryExchange;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /** The security type asked for: the spec's order type (the program names security types by OrderType). */
    public OrderType getSecType() {
        return orderType;
    }

    public void setSecType(OrderType secType) {
        this.orderType = secType;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public int getMode() {
        return mode;
    }

    private int symbolType;

    /** How the symbol is to be read (the request's symbol kind); 0 for a plain symbol. */
    public int getSymbolType() {
        return symbolType;
    }

    public void setSymbolType(int symbolType) {
        this.symbolType = symbolType;
    }
}
