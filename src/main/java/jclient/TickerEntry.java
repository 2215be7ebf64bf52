/*
 * A value holder for one ticker line: its row type, symbol, exchange, contract and exchange pair,
 * an ecType code and display text. After construction, only the exchange and the row type can be
 * changed, through their setters.
 */
package jclient;

import jfix.ConidExchangePair;

public class TickerEntry {

    private ConidExchangePair conidExchangePair;
    private int ecType;
    private String exchange;
    private int rowType;
    private String text;
    private String symbol;

    /**
     * Leaves every field at its default, so references are null and the ints are zero.
     */
    public TickerEntry() {
    }

    /**
     * The parameters come in a different order from the field declarations above, so pass them by
     * position with care.
     */
    public TickerEntry(int rowType, String symbol, String exchange, ConidExchangePair conidExchangePair, int ecType, String text) {
        this.rowType = rowType;
        this.symbol = symbol;
        this.exchange = exchange;
        this.conidExchangePair = conidExchangePair;
        this.ecType = ecType;
        this.text = text;
    }

    public ConidExchangePair getConidExchangePair() {
        return conidExchangePair;
    }

    public int getEcType() {
        return ecType;
    }

    public String getExchange() {
        return exchange;
    }

    public int getRowType() {
        return rowType;
    }

    public String getText() {
        return text;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setRowType(int rowType) {
        this.rowType = rowType;
    }

    public String getSymbol() {
        return symbol;
    }
}
