package com.ib.jolt.math;

/**
 * One component of a mixture: a distribution and the weight it has in the mixture.
 */
public class WeightNormalDistribution {

    private final ProbDistribution distribution;
    private final double weight;

    public WeightNormalDistribution(ProbDistribution distribution, double weight) {
        this.distribution = distribution;
        this.weight = weight;
    }

    public ProbDistribution getDistribution() {
        return distribution;
    }

    public double getWeight() {
        return weight;
    }
}
