package com.ib.jolt.math;

/**
 * One component of a mixture: a distribution and the weight it has in the mixture.
 */
public class WeightNormalDistribution {

    public WeightNormalDistribution(ProbDistribution distribution, double weight) {
    }
}
