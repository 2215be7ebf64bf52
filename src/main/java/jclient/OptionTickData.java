package jclient;

import java.text.DecimalFormat;

/**
 * The option statistics that generic ticks bring for a contract: call and put volume and open
 * interest, the option volume change, the implied volatility now and at the close (historical and
 * model). Values not sent yet are Integer.MAX_VALUE or Double.MAX_VALUE; their text is null.
 */
public class OptionTickData {
    private double callVolume = Double.MAX_VALUE;
    private double putVolume = Double.MAX_VALUE;
    private double callOpenInterest = Double.MAX_VALUE;
    private double putOpenInterest = Double.MAX_VALUE;
    private int volumeChange = Integer.MAX_VALUE;
    private double impliedVolume = Double.MAX_VALUE;
    private double closingImpliedVolatility = Double.MAX_VALUE;
    private double closingModelVolatility = Double.MAX_VALUE;

    /** a / b, or Double.MAX_VALUE while either is missing or b is zero. */
    static double ratio(double a, double b) {
        if (!MarketData.isValid(a) || !MarketData.isValid(b) || b == 0) return Double.MAX_VALUE;
        return a / b;
    }

    private static String format(double value, String pattern) {
        return MarketData.isValid(value) ? new DecimalFormat(pattern).format(value) : null;
    }

    public String getCallPutVolume() {
        return format(ratio(callVolume, putVolume), "0.00");
    }

    public String getPutCallVolume() {
        return format(ratio(putVolume, callVolume), "0.00");
    }

    public String getCallPutOpenInterest() {
        return format(ratio(callOpenInterest, putOpenInterest), "0.00");
    }

    public String getPutCallOpenInterest() {
        return format(ratio(putOpenInterest, callOpenInterest), "0.00");
    }

    /** The option volume change as the server sent it (Integer.MAX_VALUE while none came). */
    public int getVolumeChangeRaw() {
        return volumeChange;
    }

    public String getOptionVolumeChange() {
        return volumeChange == Integer.MAX_VALUE ? null : String.valueOf(volumeChange);
    }

    /** The closing implied volatility: the model's one when model is true, else the historical one. */
    public String getClosingImpliedVolatility(boolean model) {
        return format(model ? closingModelVolatility : closingImpliedVolatility, "0.0%");
    }

    /** The implied volatility now less the one at the close (Double.MAX_VALUE while either is missing). */
    public double getVolatilityChange() {
        return getVolatilityChange(false);
    }

    private double getVolatilityChange(boolean model) {
        double close = model ? closingModelVolatility : closingImpliedVolatility;
        if (!MarketData.isValid(impliedVolume) || !MarketData.isValid(close)) return Double.MAX_VALUE;
        return impliedVolume - close;
    }

    public String getVolatilityChangeText(boolean model) {
        return format(getVolatilityChange(model), "+0.0%;-0.0%");
    }

    public void setImpliedVolume(double impliedVolume) {
        this.impliedVolume = impliedVolume;
    }

    public void setCallVolume(double callVolume) {
        this.callVolume = callVolume;
    }

    public void setPutVolume(double putVolume) {
        this.putVolume = putVolume;
    }

    public void setCallOpenInterest(double callOpenInterest) {
        this.callOpenInterest = callOpenInterest;
    }

    public void setPutOpenInterest(double putOpenInterest) {
        this.putOpenInterest = putOpenInterest;
    }

    public void setVolumeChange(int volumeChange) {
        this.volumeChange = volumeChange;
    }

    public void setClosingImpliedVolatility(double closingImpliedVolatility) {
        this.closingImpliedVolatility = closingImpliedVolatility;
    }

    public void setClosingModelVolatility(double closingModelVolatility) {
        this.closingModelVolatility = closingModelVolatility;
    }
}
