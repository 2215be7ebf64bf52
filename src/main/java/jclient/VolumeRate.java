package jclient;

/** The rate at which the contract trades (volume per minute, as the feed sends it), with its text. */
public class VolumeRate {

    private Object displayValue;
    private double rate;

    public VolumeRate(double rate) {
        this.rate = rate;
        this.displayValue = MarketData.isValid(rate) ? jutils.StringUtils.formatNumber(rate) : null;
    }

    public Object getDisplayValue() {
        return displayValue;
    }

    public double getRate() {
        return rate;
    }
}
