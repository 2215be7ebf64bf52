package jclient;

/**
 * The quote a market scanner's result carried for a contract: bid and ask prices (Double.MAX_VALUE
 * when the result had none) and their sizes. A contract has it while it stands in a scan result.
 */
public class ScanData {
    private double bidValue = Double.MAX_VALUE;
    private double askValue = Double.MAX_VALUE;
    private int bidCount;
    private int askCount;

    public ScanData(double bidValue, int bidCount, double askValue, int askCount) {
        this.bidValue = bidValue;
        this.bidCount = bidCount;
        this.askValue = askValue;
        this.askCount = askCount;
    }

    public boolean hasBid() {
        return MarketData.isValid(bidValue);
    }

    public boolean hasAsk() {
        return MarketData.isValid(askValue);
    }

    public double getBidValue() {
        return bidValue;
    }

    public double getAskValue() {
        return askValue;
    }

    public int getBidCount() {
        return bidCount;
    }

    public int getAskCount() {
        return askCount;
    }
}
