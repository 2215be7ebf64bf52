package riskfeed.api;

/**
 * A scenario's move of one value: the value is multiplied by the factor.
 */
public class ScenarioScalar {
    private final double factor;

    public ScenarioScalar(double factor) {
        this.factor = factor;
    }

    public double getAdjustedValue(double value) {
        return value * factor;
    }
}
