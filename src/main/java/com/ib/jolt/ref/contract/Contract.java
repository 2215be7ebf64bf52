package com.ib.jolt.ref.contract;

public class Contract {
    public static class AssetType {
    }
}
