package jalrorio;

import jfix.ConidExchangePair;

/**
 * A contract key for a lookup of a contract that may be a combination: the conid and exchange,
 * with the contract's description for the contract service to resolve it.
 */
public class ConidExchangeComboKey extends ConidExchangePair {
    private final String symbol;
    private final String currency;
    private final String secType;
    private final String expiry;
    private final double strike;
    private final char right;
    private final String multiplier;
    private final String localSymbol;
    private final String comboLegs;
    private final int comboConid;
    private final String comboExchange;

    public ConidExchangeComboKey(int conid, String exchange, String symbol, String currency, String secType,
            String expiry, double strike, char right, String multiplier, String localSymbol, String comboLegs) {
        super(conid, exchange);
        this.symbol = symbol;
        this.currency = currency;
        this.secType = secType;
        this.expiry = expiry;
        this.strike = strike;
        this.right = right;
        this.multiplier = multiplier;
        this.localSymbol = localSymbol;
        this.comboLegs = comboLegs;
        this.comboConid = 0;
        this.comboExchange = null;
    }

    /** A key for a combination's data: the leg's conid and exchange, the combination's own conid, underlying and description. */
    public ConidExchangeComboKey(int conid, String exchange, int comboConid, String underlying, String secType,
            String expiry, double strike, String multiplier, String comboLegs, String right, String comboExchange) {
        super(conid, exchange);
        this.symbol = underlying;
        this.currency = null;
        this.secType = secType;
        this.expiry = expiry;
        this.strike = strike;
        this.right = right == null || right.length() == 0 ? ' ' : right.charAt(0);
        this.multiplier = multiplier;
        this.localSymbol = null;
        this.comboLegs = comboLegs;
        this.comboConid = comboConid;
        this.comboExchange = comboExchange;
    }
}
