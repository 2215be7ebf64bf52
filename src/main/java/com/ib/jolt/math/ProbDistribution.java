package com.ib.jolt.math;

/**
 * A probability distribution on the real line; the boundaries are the ends of its support.
 */
public abstract class ProbDistribution {

    public abstract double getProbDensity(double x);

    public abstract double getCumulativeDist(double x);

    public abstract double getMean();

    public abstract double getDeviation();

    public double getLeftBoundary() {
        return Double.NEGATIVE_INFINITY;
    }

    public double getRightBoundary() {
        return Double.POSITIVE_INFINITY;
    }
}
