package com.ib.jolt.ref;

public class Volatility {
    /** Whether volatility is quoted per year or per trading day. */
    public static enum VolUnit {
        PerYear, PerTradingDay
    }
}
