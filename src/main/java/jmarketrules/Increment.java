package jmarketrules;

/** A price increment: valid prices are offset + n * value. */
public class Increment {
    public static final Increment DEFAULT = new Increment(0.01, 0);

    private final double value;
    private final double offset;

    public Increment(double value, double offset) {
        this.value = value;
        this.offset = offset;
    }

    public double getValue() {
        return value;
    }

    public double getOffset() {
        return offset;
    }
}
