/*
 * Holds Black-Scholes inputs and computes price and greeks lazily: each setter marks the model
 * dirty, and getPrice, getGreeks and getParams call compute, which works the result out and caches
 * it until the next setter. The spot used is the underlying price less the dividend present value.
 * impliedVolatility searches through the same cached path, setting the volatility and reading the
 * price, then restores the volatility and calc mode.
 */
package com.ib.nia.model;

import com.ib.jolt.math.NormalDistribution;
import com.ib.jolt.ref.contract.OptionContract;
import com.ib.nia.model.data.Greeks;
import com.ib.nia.model.data.ModelParams;

/**
 * Black-Scholes price of a European option, on an underlying whose known dividends are taken off
 * its price by their present value. Calc mode 0 gives the price only, 1 the greeks as well.
 */
public class PriceModel {
    public static final String MODEL_ID = "BS";

    public static final int PRICE_ONLY = 0;
    public static final int WITH_GREEKS = 1;

    private double underlyingPrice = Double.NaN;
    private double volatility = Double.NaN;
    private double strike = Double.NaN;
    private double years = Double.NaN;
    private double rate = 0.0;
    private double dividendPv = 0.0;
    private OptionContract.Right right = OptionContract.Right.CALL;
    private int calcMode = PRICE_ONLY;

    private double price = Double.NaN;
    private Greeks greeks = Greeks.NONE;
    /**
     * Starts true so the first getter computes.
     */
    private boolean dirty = true;

    public void setUnderlyingPrice(double underlyingPrice) {
        this.underlyingPrice = underlyingPrice;
        dirty = true;
    }

    public double getUnderlyingPrice() {
        return underlyingPrice;
    }

    public void setVolatility(double volatility) {
        this.volatility = volatility;
        dirty = true;
    }

    public double getVolatility() {
        return volatility;
    }

    public void setStrike(double strike) {
        this.strike = strike;
        dirty = true;
    }

    public void setRight(OptionContract.Right right) {
        this.right = right;
        dirty = true;
    }

    /** Time to expiry in years. */
    public void setYears(double years) {
        this.years = years;
        dirty = true;
    }

    /** Continuously compounded annual rate. */
    public void setRate(double rate) {
        this.rate = rate;
        dirty = true;
    }

    /** Present value of the dividends paid before expiry. */
    public void setDividendPv(double dividendPv) {
        this.dividendPv = dividendPv;
        dirty = true;
    }

    public double getYears() {
        return years;
    }

    public double getDividendPv() {
        return dividendPv;
    }

    public void setCalcMode(int calcMode) {
        this.calcMode = calcMode;
        dirty = true;
    }

    public String getModelId() {
        return MODEL_ID;
    }

    public double getPrice() {
        compute();
        return price;
    }

    public Greeks getGreeks() {
        compute();
        return greeks;
    }

    public ModelParams getParams() {
        compute();
        return new ModelParams(price, volatility, underlyingPrice, greeks);
    }

    /**
     * The volatility at which the model gives the target price, by bisection; NaN when no
     * volatility up to 500% reaches it.
     */
    public double impliedVolatility(double target) {
        double saved = volatility;
        int savedMode = calcMode;
        // Set directly, not through setCalcMode; the setVolatility calls below mark the model
        // dirty anyway.
        calcMode = PRICE_ONLY;
        double lo = 1e-4, hi = 5.0, result = Double.NaN;
        setVolatility(lo);
        double pLo = getPrice();
        setVolatility(hi);
        double pHi = getPrice();
        // The price rises with volatility, so only a target between the prices at 0.01% and 500%
        // has a root in that bracket; otherwise, or with any NaN, the result stays NaN.
        if (!Double.isNaN(target) && !Double.isNaN(pLo) && !Double.isNaN(pHi) && target >= pLo && target <= pHi) {
            // From a width of about 5 the 1e-7 limit is reached after 26 halvings, before the cap
            // of 100.
            for (int i = 0; i < 100 && hi - lo > 1e-7; i++) {
                double mid = (lo + hi) / 2;
                setVolatility(mid);
                if (getPrice() < target)
                    lo = mid;
                else
                    hi = mid;
            }
            result = (lo + hi) / 2;
        }
        calcMode = savedMode;
        // Restoring through setVolatility marks the model dirty, so the next getter recomputes at
        // the saved volatility rather than returning the last bisection price.
        setVolatility(saved);
        return result;
    }

    private void compute() {
        if (!dirty)
            return;
        dirty = false;
        // Reset first, so every early return below leaves price NaN and greeks NONE; a dividend PV
        // at or above the underlying price makes s non-positive and leaves it so.
        price = Double.NaN;
        greeks = Greeks.NONE;
        double s = underlyingPrice - dividendPv;
        if (Double.isNaN(s) || Double.isNaN(strike) || Double.isNaN(years) || Double.isNaN(volatility) || s <= 0 || strike <= 0)
            return;
        boolean call = right != OptionContract.Right.PUT;
        // Years are clamped at zero so that, with a positive rate, an expired option is not
        // discounted by a factor above 1.
        double discount = Math.exp(-rate * Math.max(years, 0));
        // With no time or no volatility the price is the discounted intrinsic value on the
        // forward; e.g. s 100, strike 90, rate 0.05, years 1: forward 105.13, call 15.13 times
        // 0.9512, about 14.39.
        if (years <= 0 || volatility <= 0) {
            double forward = s / discount;
            price = (call ? Math.max(forward - strike, 0) : Math.max(strike - forward, 0)) * discount;
            if (calcMode == WITH_GREEKS) {
                double delta = call ? (forward > strike ? 1 : 0) : (forward < strike ? -1 : 0);
                greeks = new Greeks(delta, 0, 0, 0);
            }
            return;
        }
        double sqrtT = Math.sqrt(years);
        double d1 = (Math.log(s / strike) + (rate + volatility * volatility / 2) * years) / (volatility * sqrtT);
        double d2 = d1 - volatility * sqrtT;
        double nd1 = NormalDistribution.getCumuStdandardNormDist(d1);
        double nd2 = NormalDistribution.getCumuStdandardNormDist(d2);
        price = call ? s * nd1 - strike * discount * nd2
                     : strike * discount * (1 - nd2) - s * (1 - nd1);
        if (calcMode == WITH_GREEKS) {
            double pd1 = NormalDistribution.getStandardNormalDist(d1);
            double delta = call ? nd1 : nd1 - 1;
            double gamma = pd1 / (s * volatility * sqrtT);
            // Vega is per volatility point (1%) and theta per calendar day, hence the divisions by
            // 100 and 365.
            double vega = s * pd1 * sqrtT / 100;
            double decay = -s * pd1 * volatility / (2 * sqrtT);
            double theta = (call ? decay - rate * strike * discount * nd2
                                 : decay + rate * strike * discount * (1 - nd2)) / 365;
            greeks = new Greeks(delta, gamma, vega, theta);
        }
    }
}
