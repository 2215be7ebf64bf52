package jclient;

public class PriceFormatter {

    /**
     * A price in the plain decimal form that the contract formats use (up to eight decimals).
     */
    public static String format(double price) {
        return ContractFormats.DECIMAL.format(price);
    }
}
