/*
 * Holds one security's definition as plain mutable fields read through getters, with setters for
 * the contract id, symbol, type, exchanges, currency and derivative terms. No setter validates or
 * converts its argument, so fields may be set in any order and keep exactly what was passed. The
 * SecurityDef subclass reads exchange and primaryExchange to decide whether a listing is primary.
 */
package jsecdef;

import jfix.OrderType;

/**
 * The definition of a security as the server describes it: its id, symbol, type, market and the
 * terms of derivatives and bonds.
 */
public class SecurityDefinition extends jclient.Contract {
    /**
     * The contract id, which getId also returns, so both names always read this one value.
     */
    private int conid;
    private String symbol;
    /**
     * Starts as OrderType.NONE rather than null, so getSecType and getType return NONE until
     * setSecType is called.
     */
    private OrderType secType = OrderType.NONE;
    private String exchange;
    /**
     * When null or empty, SecurityDef.isPrimary counts any exchange as primary; otherwise it
     * compares case-insensitively with exchange, so "ABC" and "abc" match.
     */
    private String primaryExchange;
    private String currency;
    private String localSymbol;
    /**
     * Kept as the string given; nothing here parses it as a date.
     */
    private String expiry;
    /**
     * Zero until set, as for any unset double field; setStrike accepts any value, including
     * negatives.
     */
    private double strike;
    /**
     * Holds the zero char until setRight is called, which stores any char unchecked.
     */
    private char right;
    /**
     * A string, not a number, so nothing here parses or multiplies it.
     */
    private String multiplier;
    private String issuerType;
    private String couponType;
    private String couponRate;
    private String cusip;
    private int faceValue;
    private RatingInfo ratingInfo;
    private boolean putFeature;
    private boolean callFeature;
    private LongNames longNames;

    public int getConid() {
        return conid;
    }

    public void setConid(int conid) {
        this.conid = conid;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public OrderType getSecType() {
        return secType;
    }

    public void setSecType(OrderType secType) {
        this.secType = secType;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getPrimaryExchange() {
        return primaryExchange;
    }

    public void setPrimaryExchange(String primaryExchange) {
        this.primaryExchange = primaryExchange;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getLocalSymbol() {
        return localSymbol;
    }

    public void setLocalSymbol(String localSymbol) {
        this.localSymbol = localSymbol;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public double getStrike() {
        return strike;
    }

    public void setStrike(double strike) {
        this.strike = strike;
    }

    public char getRight() {
        return right;
    }

    public void setRight(char right) {
        this.right = right;
    }

    public String getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(String multiplier) {
        this.multiplier = multiplier;
    }

    public String getIssuerType() {
        return issuerType;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponRate() {
        return couponRate;
    }

    public String getCusip() {
        return cusip;
    }

    public int getFaceValue() {
        return faceValue;
    }

    public RatingInfo getRatingInfo() {
        return ratingInfo;
    }

    /** The security type; NONE when unset. */
    public OrderType getType() {
        // Reads the same secType field as getSecType, so setSecType changes both answers.
        return secType;
    }

    /** The id of the definition, which is its contract id. */
    public int getId() {
        // Returns conid, so setConid changes both getId and getConid.
        return conid;
    }

    public boolean hasPutFeature() {
        return putFeature;
    }

    public boolean hasCallFeature() {
        return callFeature;
    }

    /** The security's long names; null when the server sent none. */
    public LongNames getLongNames() {
        return longNames;
    }
}
