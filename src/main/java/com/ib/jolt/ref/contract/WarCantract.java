package com.ib.jolt.ref.contract;

public class WarCantract {
}
