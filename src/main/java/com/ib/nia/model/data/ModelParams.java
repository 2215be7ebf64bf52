package com.ib.nia.model.data;

/**
 * What a model gave for an option: its price, the volatility and underlying price it used, and
 * the greeks. The empty params hold NaN everywhere.
 */
public class ModelParams {
    private final double price;
    private final double volatility;
    private final double underPrice;
    private final Greeks greeks;

    public ModelParams() {
        this(Double.NaN, Double.NaN, Double.NaN, Greeks.NONE);
    }

    public ModelParams(double price, double volatility, double underPrice, Greeks greeks) {
        this.price = price;
        this.volatility = volatility;
        this.underPrice = underPrice;
        this.greeks = greeks;
    }

    public double getPrice() {
        return price;
    }

    public double getVolatility() {
        return volatility;
    }

    public double getUnderPrice() {
        return underPrice;
    }

    public double getDelta() {
        return greeks.getDelta();
    }

    public Greeks getGreeks() {
        return greeks;
    }
}
