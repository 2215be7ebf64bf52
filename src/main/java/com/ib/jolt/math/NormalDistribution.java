package com.ib.jolt.math;

/**
 * The normal distribution with the given mean and standard deviation.
 */
public class NormalDistribution extends ProbDistribution {

    private static final double LOG_SQRT_2PI = 0.91893853320467274178;

    private final double mean;
    private final double sigma;

    public NormalDistribution(double mean, double sigma) {
        this.mean = mean;
        this.sigma = sigma;
    }

    /** The standard normal density phi(x). */
    public static double getStandardNormalDist(double x) {
        return Math.exp(-0.5 * x * x - LOG_SQRT_2PI);
    }

    /**
     * The standard normal cumulative distribution N(x), summed from its Taylor series about 0
     * until the terms no longer change the sum.
     */
    public static double getCumuStdandardNormDist(double x) {
        if (x < -37.) {
            return 0.;
        }
        if (x > 37.) {
            return 1.;
        }
        double s = x;
        double t = 0.;
        double b = x;
        double q = x * x;
        double i = 1.;
        while (s != t) {
            t = s;
            i += 2.;
            b *= q / i;
            s = t + b;
        }
        double result = 0.5 + s * Math.exp(-0.5 * q - LOG_SQRT_2PI);
        return Math.min(1., Math.max(0., result));
    }

    public double getNormalDistMean() {
        return mean;
    }

    public double getNormalDistStd() {
        return sigma;
    }

    @Override
    public double getMean() {
        return mean;
    }

    @Override
    public double getDeviation() {
        return sigma;
    }

    @Override
    public double getProbDensity(double x) {
        return getStandardNormalDist((x - mean) / sigma) / sigma;
    }

    @Override
    public double getCumulativeDist(double x) {
        return getCumuStdandardNormDist((x - mean) / sigma);
    }
}
