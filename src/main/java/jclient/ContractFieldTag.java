/*
 * Names each field of a contract's description with a closed set of eight instances, compared by
 * identity, and turns that field's value on a given contract into normal-style text.
 * styleDecoratedValue picks the contract getter by checking which constant it is called on, and
 * returns null for a field with no value or with empty text.
 */
package jclient;

/**
 * One field of a contract's description (symbol, exchanges, class, expiry, strike, right), in the
 * order a contract type lists them.
 */
public class ContractFieldTag {
    public static final ContractFieldTag TICKER = new ContractFieldTag("TICKER");
    public static final ContractFieldTag LISTING_EXCHANGE = new ContractFieldTag("LISTING_EXCHANGE");
    public static final ContractFieldTag DIRECTED_EXCHANGE = new ContractFieldTag("DIRECTED_EXCHANGE");
    public static final ContractFieldTag ASSET_CLASS = new ContractFieldTag("ASSET_CLASS");
    public static final ContractFieldTag DETAILS = new ContractFieldTag("DETAILS");
    public static final ContractFieldTag EXPIRATION_DATE = new ContractFieldTag("EXPIRATION_DATE");
    public static final ContractFieldTag STRIKE_PRICE = new ContractFieldTag("STRIKE_PRICE");
    public static final ContractFieldTag RIGHT = new ContractFieldTag("RIGHT");

    private final String name;

    /**
     * Private, so the eight constants are the only instances and the identity checks in
     * styleDecoratedValue cover all of them.
     */
    private ContractFieldTag(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    /** This field's value of the contract as text in the normal style; null when the contract has none. */
    public jcolumn.style.DecoratedText styleDecoratedValue(Contract2 contract) {
        Object value = null;
        // A strike of 0 or Double.MAX_VALUE counts as no strike; a right of 0 is none, '1' shows
        // as "C" and any other code as "P".
        if (this == TICKER)
            value = contract.getSymbol();
        else if (this == LISTING_EXCHANGE)
            value = contract.getPrimaryExchange();
        else if (this == DIRECTED_EXCHANGE)
            value = contract.getExchange();
        else if (this == ASSET_CLASS)
            value = contract.getSecType();
        else if (this == DETAILS)
            value = contract.getDescription();
        else if (this == EXPIRATION_DATE)
            value = contract.getExpiry();
        else if (this == STRIKE_PRICE)
            value = contract.getStrike() == 0 || contract.getStrike() == Double.MAX_VALUE ? null : Double.valueOf(contract.getStrike());
        else if (this == RIGHT)
            value = contract.getRight() == 0 ? null : contract.getRight() == '1' ? "C" : "P";
        String text = value == null ? null : value.toString();
        // Empty text counts as missing too: a contract whose symbol is "" gives null for TICKER,
        // not an empty decorated text.
        return text == null || text.length() == 0 ? null
                : new jcolumn.style.DecoratedText(text, jcolumn.style.DecorationStyle.NORMAL);
    }
}
