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
    }
}
