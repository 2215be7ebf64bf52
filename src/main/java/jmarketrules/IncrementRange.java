package jmarketrules;

/** The increment that applies to prices from a lower bound up to the next range. */
public class IncrementRange {
    private final double lowEdge;
    private final Increment increment;

    public IncrementRange(double lowEdge, Increment increment) {
        this.lowEdge = lowEdge;
        this.increment = increment;
    }

    public double getLowEdge() {
        return lowEdge;
    }

    public Increment getIncrement() {
        return increment;
    }

    public double getMinTick() {
        return increment.getValue();
    }
}
