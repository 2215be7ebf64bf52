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

    private ContractFieldTag(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
