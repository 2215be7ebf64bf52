/*
 * Holds an implied-volatility number with its display value and tooltip text, each exposed only
 * through a getter.
 */
package jclient;

public class ImpliedVolInfo {

    private String tooltip;
    private Object value;
    private double volatility;

    public String getTooltip() {
        return tooltip;
    }

    public Object getValue() {
        return value;
    }

    public double getVolatility() {
        return volatility;
    }
}
