package com.ib.jolt.ref;

public class Volatility {
    public static class VolUnit {
    }
}
