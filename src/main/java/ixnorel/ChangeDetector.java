package ixnorel;

/**
 * Remembers the last values it was given and tells whether new ones differ from them; it starts
 * from Double.MAX_VALUE, the "nothing sent yet" marker, so values never computed are no change.
 */
public abstract class ChangeDetector {
    private double[] last = { Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE,
            Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE };

    public synchronized boolean hasChanged(double v1, double v2, double v3, double v4, double v5,
            double v6, double v7, double v8) {
        double[] values = { v1, v2, v3, v4, v5, v6, v7, v8 };
        boolean changed = false;
        for (int i = 0; !changed && i < values.length; i++) {
            changed = differs(last[i], values[i]);
        }
        if (changed) {
            last = values;
        }
        return changed;
    }

    protected abstract boolean differs(double previous, double current);
}
