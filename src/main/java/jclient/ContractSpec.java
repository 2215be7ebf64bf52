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

    /** The contract id asked for; 0 for none (the contract is then found by its terms). */
    public void setConid(int conid) {
        this.conid = conid;
        this.hasConid = conid > 0;
    }

    private String expiry;
    private double strike = Double.MAX_VALUE;
    private char right = ' ';

    /** The expiry asked for (yyyyMMdd, or a prefix such as yyyyMM); null for any. */
    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    /** The strike asked for; Double.MAX_VALUE for any. */
    public double getStrike() {
        return strike;
    }

    public void setStrike(double strike) {
        this.strike = strike;
    }

    /** The right asked for: 'C' a call, 'P' a put, ' ' either. */
    public char getRight() {
        return right;
    }

    public void setRight(char right) {
        this.right = right;
    }

    /**
     * Takes the terms of the contract found for the spec's contract id; a spec that names another
     * symbol or security type than the contract's is refused.
     */
    public void fillFrom(Contract2 contract) throws trader.common.TraderException {
        if (symbol != null && !symbol.equalsIgnoreCase(contract.getSymbol())
                || orderType != null && contract.getSecType() != null && orderType != contract.getSecType())
            throw new trader.common.TraderException("The contract " + contract.getConid() + " is " + contract.getSymbol()
                    + " " + contract.getSecType() + ", not " + symbol + " " + orderType);
        symbol = contract.getSymbol();
        orderType = contract.getSecType();
        exchange = contract.getExchange();
        primaryExchange = contract.getPrimaryExchange();
        currency = contract.getCurrency();
        expiry = contract.getExpiry();
        strike = contract.getStrike();
        right = contract.getRight();
        multiplier = contract.getContractSize();
    }
}
