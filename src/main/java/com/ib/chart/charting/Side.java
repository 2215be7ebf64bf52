/*
 * Enum-like type with exactly two instances, LONG and SHORT; the private constructor allows no
 * others, so identity comparison is enough.
 */
package com.ib.chart.charting;

public class Side {
    public static final Side LONG = new Side();
    public static final Side SHORT = new Side();
    private static final Side[] VALUES = new Side[]{LONG, SHORT};

    public static Side[] values() {
        return VALUES;
    }

    private Side() {
    }
}
