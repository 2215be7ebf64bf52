/*
 * Prices calls and puts when the underlying price is normally distributed, using closed forms
 * built from the standard normal density and CDF; all values are in price units, not ratios.
 */
package com.ib.jolt.ref.price;

import com.ib.jolt.math.NormalDistribution;
import com.ib.jolt.math.ProbDistribution;

public class NormPriceDist implements ProbPriceIf {
    private NormalDistribution distribution;

    public NormPriceDist(double mean, double sigma) {
        distribution = new NormalDistribution(mean, sigma);
    }

    public NormPriceDist(NormalDistribution dist) {
        this.distribution = dist;
    }

    protected NormPriceDist() {
    }
    
    public double getCallPrice(double strike) {
        double mean = distribution.getNormalDistMean();
        double sigma = distribution.getNormalDistStd();
        // A sigma of zero makes x infinite or NaN.
        double x = (strike - mean) / sigma;
        double shift = mean - strike;
        double secondPart = (1 - NormalDistribution.getCumuStdandardNormDist(x)) * shift;
        double firstPart = NormalDistribution.getStandardNormalDist(x) * sigma;
        // This is (mean-strike)*(1-Phi(x)) + sigma*phi(x); mean 100, sigma 10 and strike 100 give
        // x = 0 and about 3.989.
        double result = firstPart + secondPart;
        
        if (ContractPrice.mode == 0) {
        	result = result < 0 ? 0 : result;
        }
        return result;
     }
    
    public ProbDistribution getProbDistribution() {
        return distribution;
    }

    public double getPutPrice(double strike) {

        double mean = distribution.getNormalDistMean();
        double sigma = distribution.getNormalDistStd();
        double x = (strike - mean) / sigma;
        double shift = strike - mean;
        double firstPart = NormalDistribution.getCumuStdandardNormDist(x) * shift;
        double secondPart = NormalDistribution.getStandardNormalDist(x) * sigma;
        // Mirror of the call: (strike-mean)*Phi(x) + sigma*phi(x), the same 3.989 at the money, so
        // put minus call equals strike minus mean.
        double result = firstPart + secondPart;
        
     	if (ContractPrice.mode == 0) {
        	result = result < 0 ? 0 : result;
     	}
        
        return result;
    }
    
    public double getUndPriceMean() {
        return distribution.getMean();
    }
    
    public double getUndPriceStd() {
        return distribution.getDeviation();
    }
    
    protected void setDistribtuion(NormalDistribution dist) {
        this.distribution = dist;
    }
    
    public double getUndPriceProb(double undPrice) {
    	// The density is taken directly at the price, since this distribution is in price units.
    	return distribution.getProbDensity(undPrice);
    }
}
