package feature.pm;

import jclient.Contract2;

/**
 * The TOMS quote of a bond contract: bid and ask price and size, NaN while the side has none.
 * The PM columns show it and sort their rows by it.
 */
public class PmData {
    private double bidPrice = Double.NaN;
    private double bidSize = Double.NaN;
    private double askPrice = Double.NaN;
    private double askSize = Double.NaN;

    public double getBid() {
        return bidPrice;
    }

    public double getAsk() {
        return askPrice;
    }

    /** The bid price as the contract writes its prices; null while there is no bid. */
    public Object getBidPrice(Contract2 contract) {
        return formatPrice(bidPrice, contract);
    }

    public Object getBidSize(Contract2 contract) {
        return formatSize(bidSize);
    }

    public Object getAskPrice(Contract2 contract) {
        return formatPrice(askPrice, contract);
    }

    public Object getAskSize(Contract2 contract) {
        return formatSize(askSize);
    }

    static Object formatPrice(double price, Contract2 contract) {
        if (Double.isNaN(price)) {
            return null;
        }
        return contract == null ? jclient.PriceFormatter.format(price) : contract.getPriceFormatter().format(price, contract);
    }

    static Object formatSize(double size) {
        return Double.isNaN(size) ? null : Long.valueOf(Math.round(size));
    }

    /** Orders two rows by their bid; rows without a bid come last in either direction. */
    public static int compareBid(Contract2 one, Contract2 two, boolean ascending) {
        return compare(bidOf(one), bidOf(two), ascending);
    }

    /** Orders two rows by their ask; rows without an ask come last in either direction. */
    public static int compareAsk(Contract2 one, Contract2 two, boolean ascending) {
        return compare(askOf(one), askOf(two), ascending);
    }

    /**
     * Orders two rows by their competitive quote: ascending by the ask (lowest offer first),
     * descending by the bid (highest bid first), as PMQuoteData.getCompetitiveQuote shows it.
     */
    public static int compareQuote(Contract2 one, Contract2 two, boolean ascending) {
        return ascending ? compareAsk(one, two, true) : compareBid(one, two, false);
    }

    private static double bidOf(Contract2 contract) {
        PmData data = contract == null ? null : contract.getPmData();
        return data == null ? Double.NaN : data.bidPrice;
    }

    private static double askOf(Contract2 contract) {
        PmData data = contract == null ? null : contract.getPmData();
        return data == null ? Double.NaN : data.askPrice;
    }

    static int compare(double one, double two, boolean ascending) {
        if (Double.isNaN(one) || Double.isNaN(two)) {
            return Double.isNaN(one) ? (Double.isNaN(two) ? 0 : 1) : -1;
        }
        int result = Double.compare(one, two);
        return ascending ? result : -result;
    }
}
