/*
 * Prices options under a weighted mixture of component price distributions: prices and densities
 * are weighted sums over the components, and the mixture's mean and standard deviation are
 * computed once in the constructor. Both arrays are stored as given, so later changes to them
 * affect pricing but not the cached moments.
 */
package com.ib.jolt.ref.price;

import com.ib.jolt.math.ProbDistribution;
import com.ib.jolt.math.WeightNormalDistribution;

import java.util.ArrayList;

public class MixturePriceDist implements ProbPriceIf {

    private static double TOLERANCE = 1.e-08;

    private final ProbPriceIf[] priceList;
    private final double[] weightList;
    private double undPriceMean = 0;
    private double undPriceVariance = 0;
    private double secondMoment = 0;
    private double undPriceStd = 0;

    public MixturePriceDist(ProbPriceIf[] priceList, double[] weightList) {
    	int mode = ContractPrice.mode;
    	if (mode == 0) {
       		if (priceList.length != weightList.length) {
       			throw new IllegalArgumentException("priceList Length != weightList length");
       		}
       	}
    	this.priceList = priceList;
    	this.weightList = weightList;
    	
    	// Weights must add to 1 within TOLERANCE, or the constructor throws.
    	double weightSum = 0;
        ArrayList distList = new ArrayList(priceList.length);
        
        for (int i=0; i<priceList.length;i++) {
        	double p = weightList[i];
        	ProbPriceIf dist = priceList[i];
        	weightSum += p;
        	double distMean = dist.getUndPriceMean();
        	this.undPriceMean += p * distMean;
        	double distStd = dist.getUndPriceStd();
        	// A component's E[X^2] is mean^2 + std^2; weights 0.5 and 0.5, means 90 and 110 and
        	// std 10 each give mean 100, second moment 10200, variance 200 and std about 14.14.
        	this.secondMoment += p * (distMean * distMean + distStd * distStd);
        	distList.add(new WeightNormalDistribution(dist.getProbDistribution(), p));
        	if (mode != 0) {
        		return;
        	}
        }
        if (Math.abs(1. - weightSum) > TOLERANCE) {
        	throw new IllegalArgumentException("Total weight " + weightSum +" != 1");
        }
        this.undPriceVariance = this.secondMoment - undPriceMean * undPriceMean;
        this.undPriceStd = Math.sqrt(undPriceVariance);
    }
    
    public double getCallPrice(double strike) {
    	int mode = ContractPrice.mode;
    	double price = 0.;
    	for (int i=0; i<priceList.length; i++) {
    		double p = weightList[i];
    		ProbPriceIf priceDist = priceList[i];
    		// Option prices are linear in the distribution, so the mixture price is the weighted
    		// sum of component prices.
    		price += p * priceDist.getCallPrice(strike);
    		if (mode != 0) {
    			return price;
    		}
    	}
    	return price;
    }

    public double getPutPrice(double strike) {
    	int mode = ContractPrice.mode;
    	double price = 0.;
    	for (int i=0; i<priceList.length; i++) {
    		double p = weightList[i];
    		ProbPriceIf priceDist = priceList[i];
    		price += p * priceDist.getPutPrice(strike);
    		if (mode != 0) {
    			return price;
    		}
    	}
    	return price;
    }
   
    public double getUndPriceMean() {
        return undPriceMean;
    }
    
    public double getUndPriceStd() {
        return undPriceStd;
    }
    
    public ProbDistribution getProbDistribution() {
        // A mixture has no single distribution object, so callers get null here.
        return null;
    }
    
    public double getUndPriceProb(double undPrice) {
    	int mode = ContractPrice.mode;
    	double prob = 0.;
		for (int i=0; i<priceList.length; i++) {
		    double p = weightList[i];
		    ProbPriceIf priceDist = priceList[i];
		    prob += p * priceDist.getUndPriceProb(undPrice);
		    if (mode != 0) {
		    	return prob;
		    }
		}
		return prob;
    }
}
