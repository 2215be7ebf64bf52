package jclient;

public class PriceFormatter {

    /** The contract whose prices this formatter writes. */
    private final Contract2 contract;

    public PriceFormatter(Contract2 contract) {
        this.contract = contract;
    }

    /**
     * A price in the plain decimal form that the contract formats use (up to eight decimals).
     */
    public static String format(double price) {
        return ContractFormats.DECIMAL.format(price);
    }

    /** The price as the contract's market rule writes it; the plain decimal form where it has none. */
    public String format(double price, Contract2 contract) {
        jmarketrules.MarketRule rule = contract == null ? null : contract.priceFormat();
        return rule != null ? rule.format(price, contract) : format(price);
    }

    /** The money value of one price unit of the formatter's contract. */
    public double getMultiplier() {
        return contract.getPriceMultiplier();
    }
}
