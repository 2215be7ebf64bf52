package com.ib.jolt.math;

/**
 * The distribution of X when ln X is normal with mean mu and deviation sigma.
 */
public class LogNormDistribution extends ProbDistribution {

    private final double mu;
    private final double sigma;

    public LogNormDistribution(double mu, double sigma) {
        this.mu = mu;
        this.sigma = sigma;
    }

    /** The mean of ln X. */
    public double getNormalDistMean() {
        return mu;
    }

    /** The deviation of ln X. */
    public double getNormalDistStd() {
        return sigma;
    }

    @Override
    public double getMean() {
        return Math.exp(mu + sigma * sigma / 2.);
    }

    @Override
    public double getDeviation() {
        double variance = sigma * sigma;
        return Math.sqrt((Math.exp(variance) - 1.) * Math.exp(2. * mu + variance));
    }

    @Override
    public double getProbDensity(double x) {
        if (x <= 0.) {
            return 0.;
        }
        return NormalDistribution.getStandardNormalDist((Math.log(x) - mu) / sigma) / (x * sigma);
    }

    @Override
    public double getCumulativeDist(double x) {
        if (x <= 0.) {
            return 0.;
        }
        return NormalDistribution.getCumuStdandardNormDist((Math.log(x) - mu) / sigma);
    }

    @Override
    public double getLeftBoundary() {
        return 0.;
    }
}
