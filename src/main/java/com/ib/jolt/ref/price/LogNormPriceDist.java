/*
 * Prices calls and puts as expected payoffs under a lognormal model, working in ratios x = price /
 * basePrice and scaling results back by basePrice. The log-mean and log-std feed getMeanCoeff and
 * getAdjustMeanCumDist, which both pricing methods combine with the distribution's CDF. No
 * discounting is applied.
 */
package com.ib.jolt.ref.price;

import com.ib.jolt.math.LogNormDistribution;
import com.ib.jolt.math.NormalDistribution;
import com.ib.jolt.math.ProbDistribution;

public class LogNormPriceDist implements ProbPriceIf {

    private double basePrice;
    private LogNormDistribution distribution;

    public LogNormPriceDist(double baseUnderPrice, double time, double interestRate, double sigma) {

        /*
         * x = underPrice / baseUnderPrice
         * vol = sigma * sqrt(time)
         * driftCoeff = time * (interestRate - 0.5 * sigma^2)
         * log(x) is normal with mean driftCoeff and deviation vol
         */

        double vol = sigma * Math.sqrt(time);
        // For sigma 0.2, time 1 and rate 0.02 this gives vol 0.2 and drift 0.
        double driftCoeff = (interestRate - sigma * sigma * 0.5) * time;
        distribution = new LogNormDistribution(driftCoeff, vol);
        
        // The floor keeps the strike division finite when a zero or negative price is passed.
        this.basePrice = Math.max(Double.MIN_VALUE, baseUnderPrice);
    }

    public LogNormPriceDist(double basePrice, LogNormDistribution dist) {
        this.distribution = dist;
        this.basePrice = Math.max(Double.MIN_VALUE, basePrice);
    }
    
    /**
     * Leaves distribution null and basePrice 0; a subclass must call setDistribtuion and
     * setBasePrice before any pricing.
     */
    protected LogNormPriceDist() {
    	;
    }

    public double getCallPrice(double strike) {

        // Flooring the ratio at Double.MIN_VALUE keeps Math.log(strike) finite for zero or
        // negative strikes.
        strike = Math.max(strike / basePrice, Double.MIN_VALUE);
        double meanCoeff = getMeanCoeff();
        double secondPart = strike * (1 - distribution.getCumulativeDist(strike));
        double sigma = distribution.getNormalDistStd();
        // The variance is passed, because the mean-adjusted cumulative distribution shifts by
        // sigma squared.
        double variance = sigma * sigma;
        double firstPart = meanCoeff * (1. - getAdjustMeanCumDist(strike, variance));
        // firstPart is E[x; x>k] and secondPart is k*P(x>k), so their difference is the expected
        // call payoff in ratio units.
        double result = (firstPart - secondPart) * basePrice;
        
        if (ContractPrice.mode == 0) {
        	result = result < 0 ? 0 : result;
        }
        return result;
    }

    public double getPutPrice(double strike) {

        strike = Math.max(strike / basePrice, Double.MIN_VALUE);
        double meanCoeff = getMeanCoeff();
        double firstPart = strike * (distribution.getCumulativeDist(strike));
        double sigma = distribution.getNormalDistStd();
        double variance = sigma * sigma;
        double secondPart = meanCoeff * getAdjustMeanCumDist(strike, variance);

        double result = (firstPart - secondPart) * basePrice;
        
     	if (ContractPrice.mode == 0) {
        	result = result < 0 ? 0 : result;
        }
        return result;
    }
    
    public double getUndPriceMean() {
        return basePrice * distribution.getMean();
    }
    
    public double getUndPriceStd() {
        return basePrice * distribution.getDeviation();
    }
    
    
    public double getBaseUnderPrice() {
    	return this.basePrice;
    }
    
    public ProbDistribution getProbDistribution() {
        return distribution;
    }

    protected double getAdjustMeanCumDist(double strike, double variance) {
        // Example: strike ratio 1, log-mean 0, std 0.2 and variance 0.04 give x = -0.2, so the
        // result is about 0.4207.
        double x = (Math.log(strike) - distribution.getNormalDistMean() - variance) / distribution.getNormalDistStd();
        return NormalDistribution.getCumuStdandardNormDist(x);
    }

    protected void setDistribtuion(LogNormDistribution dist) {
        this.distribution = dist;
    }

    /**
     * Unlike the constructors, no Double.MIN_VALUE floor is applied here.
     */
    protected void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    protected double getMeanCoeff() {
        double mu = distribution.getNormalDistMean();
        double sigma = distribution.getNormalDistStd();
        // This is the mean of the ratio, e.g. log-mean 0 and std 0.2 give exp(0.02) = 1.0202.
        return Math.exp(mu + sigma * sigma / 2.);
    }
    
    public double getUndPriceProb(double undPrice) {
        // The density is defined in ratio units, so the change of variable divides it by
        // basePrice.
        return distribution.getProbDensity(undPrice / this.basePrice) / basePrice;
    }
}
