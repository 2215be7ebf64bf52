package com.ib.jolt.ref.contract;

public class OptionContract {
    public static enum Right {
    }

    public static class ExStyle {
    }
}
