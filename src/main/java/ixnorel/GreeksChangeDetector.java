package ixnorel;

/** Any change of a value counts. */
public class GreeksChangeDetector extends ChangeDetector {
    protected boolean differs(double previous, double current) {
        return Double.compare(previous, current) != 0;
    }
}
