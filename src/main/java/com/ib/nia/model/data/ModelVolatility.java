package com.ib.nia.model.data;

public class ModelVolatility {
    public static class VolSource {
    }
}
