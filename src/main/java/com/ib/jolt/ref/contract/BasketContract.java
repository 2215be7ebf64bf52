package com.ib.jolt.ref.contract;

public class BasketContract {
    public static class SecLeg {
    }
}
