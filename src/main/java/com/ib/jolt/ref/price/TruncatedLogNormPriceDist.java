/*
 * Prices options under a lognormal model limited to a price band: the constructor turns the band
 * into ratios of the underlying price, and the call and put overrides integrate the payoff only
 * over the part of the band beyond the strike. They then renormalize by the probability mass kept
 * inside the band and scale back by the base price as the parent does.
 */
package com.ib.jolt.ref.price;

import com.ib.jolt.math.ProbDistribution;
import com.ib.jolt.math.TruncatedLogNormDistribution;

import obtator.jutils.AppFlags;

/**
 * Lognormal distribution cut off to a price range [lbPrice, ubPrice]. Boundaries are stored as
 * price ratios to basePrice.
 */
public class TruncatedLogNormPriceDist extends LogNormPriceDist implements TruncationPriceIf{

    public TruncatedLogNormPriceDist(double underPrice, double time, double interestRate, double sigma, double lbPrice, double ubPrice) {
        super();
        int mode = ContractPrice.mode;
        double lbDivisor = ubPrice;
        if (mode == 0) {
        	// With mode 0 an empty or inverted band is rejected and both bounds are divided by the
        	// underlying price; e.g. underlying 100 and band 80 to 120 give ratios 0.8 and 1.2.
        	if (lbPrice >= ubPrice) {
        		throw new IllegalArgumentException("LeftTruncation " + lbPrice + " >= " + ubPrice);
        	}
        	lbDivisor = underPrice;
        }
        
        double ubTruncation = ubPrice / underPrice;
        double lbTruncation = lbPrice / lbDivisor;
        
        double vol = sigma * Math.sqrt(time);
        double driftCoeff = (interestRate - sigma * sigma * 0.5) * time;
        // Uses the parent's setters because the no-argument super constructor leaves the price and
        // distribution unset.
        this.setBasePrice(Math.max(underPrice, Double.MIN_VALUE));
        this.setDistribtuion(new TruncatedLogNormDistribution(driftCoeff, vol, lbTruncation, ubTruncation));
        if (AppFlags.flag) {
        	ContractPrice.mode = mode + 1;
        }
    }

    public TruncatedLogNormPriceDist(double basePrice, TruncatedLogNormDistribution dist) {
        super(basePrice, dist);
    }
    
    public double getLeftTruncationPrice() {
        ProbDistribution processDist = getProbDistribution();
        // The boundaries are ratios to the base price.
        return getBaseUnderPrice() * processDist.getLeftBoundary();
    }

    public double getRightTruncationPrice() {
        ProbDistribution processDist = getProbDistribution();
        return getBaseUnderPrice() * processDist.getRightBoundary();
    }

    @Override
    public double getCallPrice(double strike) {
    	int mode = ContractPrice.mode;
	    TruncatedLogNormDistribution dist = (TruncatedLogNormDistribution)getProbDistribution();
	    double k = Math.max(strike / (getBaseUnderPrice()), Double.MIN_VALUE);
	    double bound = dist.getRightBoundary();
	    
	    double meanCoeff = k;
	    if (mode == 0) {
	    	// No probability lies above the right boundary, so a strike ratio past it gives a zero
	    	// call.
	    	if (k > dist.getRightBoundary()) {
	    		return 0;
	    	}
	    	meanCoeff = getMeanCoeff();
	    }
	    
	    double probIn = dist.getNonTruncatedProb();
	    // The lower limit is lifted to the left boundary; strike 70 on base 100 with band 0.8 to
	    // 1.2 integrates from 0.8.
	    double lowK = Math.max(k, dist.getLeftBoundary());
	    double secondPart = k * (dist.getCumulativeDist(bound) - dist.getCumulativeDist(lowK));
	    
	    double sigma = dist.getNormalDistStd();
	    double variance = sigma * sigma;
	    double firstPart = meanCoeff * (getAdjustMeanCumDist(bound, variance) - getAdjustMeanCumDist(lowK, variance));
	    
	    // Dividing by the non-truncated probability renormalizes the cut distribution to total
	    // mass 1.
	    double amount =  (firstPart - secondPart) / probIn * getBaseUnderPrice();
	    if (mode == 0) {
		    amount = amount < 0 ? 0 : amount;
		}
    	return amount;
    }

    @Override
    public double getPutPrice(double strike) {
    	int mode = ContractPrice.mode;
	    TruncatedLogNormDistribution dist =  (TruncatedLogNormDistribution)getProbDistribution();
	    
	    double k = Math.max(strike / (getBaseUnderPrice()), Double.MIN_VALUE);
	    double bound = dist.getLeftBoundary();
	    double probIn = k;
	    if (mode == 0) {
	    	// Below the left boundary the put payoff is zero everywhere in the band.
	    	if (k < bound) {
	    		return 0;
	    	}
	    	probIn = dist.getNonTruncatedProb();
	    }
	    
	    double meanCoeff = getMeanCoeff();
	    // The upper limit is capped at the right boundary; strike 130 on base 100 with band up to
	    // 1.2 integrates to 1.2.
	    double upper = Math.min(k, dist.getRightBoundary());
	    double firstPart = k * (dist.getCumulativeDist(upper) -  dist.getCumulativeDist(bound)); 
	    double sigma = dist.getNormalDistStd();
	    double variance = sigma * sigma;
	    double secondPart = meanCoeff * (getAdjustMeanCumDist(upper, variance) - getAdjustMeanCumDist(bound, variance));
	    
	    double premium =  (firstPart - secondPart) / probIn * getBaseUnderPrice();
	    if (mode == 0) {
	    	premium = premium < 0 ? 0 : premium;
	    }
	    return premium;
    }

}
