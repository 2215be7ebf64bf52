package com.ib.jolt.ref.contract;

public class FutureContract extends Contract {
}
