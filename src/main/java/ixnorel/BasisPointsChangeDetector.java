package ixnorel;

/** A change counts when it is at least one basis point (0.01%) of the previous value. */
public class BasisPointsChangeDetector extends ChangeDetector {
    protected boolean differs(double previous, double current) {
        if (previous == current) {
            return false;
        }
        if (previous == Double.MAX_VALUE || current == Double.MAX_VALUE || previous == 0) {
            return true;
        }
        return Math.abs(current - previous) >= Math.abs(previous) * 0.0001;
    }
}
