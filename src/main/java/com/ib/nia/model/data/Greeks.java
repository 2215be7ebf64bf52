package com.ib.nia.model.data;

/**
 * The sensitivities of an option price: to the underlying (delta, gamma), to volatility (vega)
 * and to time (theta, per day).
 */
public class Greeks {
    public static final Greeks NONE = new Greeks(Double.NaN, Double.NaN, Double.NaN, Double.NaN);

    private final double delta;
    private final double gamma;
    private final double vega;
    private final double theta;

    public Greeks(double delta, double gamma, double vega, double theta) {
        this.delta = delta;
        this.gamma = gamma;
        this.vega = vega;
        this.theta = theta;
    }

    public double getDelta() {
        return delta;
    }

    public double getGamma() {
        return gamma;
    }

    public double getVega() {
        return vega;
    }

    public double getTheta() {
        return theta;
    }
}
