package jclient;

import java.text.DecimalFormat;

/**
 * A bond's analytics as the server sends them for its contract: convexity, duration, hedge ratio,
 * option-adjusted spread and the value of one basis point. A figure not sent yet is Double.MAX_VALUE;
 * its text is then null (an empty cell).
 */
public class BondAnalytics {
    private double convexity = Double.MAX_VALUE;
    private double duration = Double.MAX_VALUE;
    private double hedgeRatio = Double.MAX_VALUE;
    private double oas = Double.MAX_VALUE;
    private double valueOfBps = Double.MAX_VALUE;

    private static String format(double value) {
        return MarketData.isValid(value) ? new DecimalFormat("0.00##").format(value) : null;
    }

    public String getConvexity() {
        return format(convexity);
    }

    public double getConvexityValue() {
        return convexity;
    }

    public String getDuration() {
        return format(duration);
    }

    public double getDurationValue() {
        return duration;
    }

    public String getHedgeRatio() {
        return format(hedgeRatio);
    }

    public double getHedgeRatioValue() {
        return hedgeRatio;
    }

    public String getOas() {
        return format(oas);
    }

    public double getOasValue() {
        return oas;
    }

    public String getValueOfBps() {
        return format(valueOfBps);
    }

    public double getValueOfBpsValue() {
        return valueOfBps;
    }
}
