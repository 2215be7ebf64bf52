package com.ib.jolt.math;

/**
 * A lognormal distribution cut off to [leftBoundary, rightBoundary]. The cumulative distribution
 * stays that of the whole lognormal; getNonTruncatedProb is the mass inside the range, by which
 * the density inside it is scaled.
 */
public class TruncatedLogNormDistribution extends LogNormDistribution {

    private final double leftBoundary;
    private final double rightBoundary;

    public TruncatedLogNormDistribution(double mu, double sigma, double leftBoundary, double rightBoundary) {
        super(mu, sigma);
        this.leftBoundary = leftBoundary;
        this.rightBoundary = rightBoundary;
    }

    @Override
    public double getLeftBoundary() {
        return leftBoundary;
    }

    @Override
    public double getRightBoundary() {
        return rightBoundary;
    }

    /** The probability of the untruncated distribution to fall inside the boundaries. */
    public double getNonTruncatedProb() {
        return getCumulativeDist(rightBoundary) - getCumulativeDist(leftBoundary);
    }

    @Override
    public double getProbDensity(double x) {
        if (x < leftBoundary || x > rightBoundary) {
            return 0.;
        }
        return super.getProbDensity(x) / getNonTruncatedProb();
    }
}
