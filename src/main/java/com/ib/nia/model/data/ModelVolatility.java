package com.ib.nia.model.data;

public class ModelVolatility {
    /** Where a volatility used by a model comes from. */
    public static enum VolSource {
        USER, IMPLIED
    }
}
