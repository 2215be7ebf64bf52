package com.ib.jolt.ref.time;

public class Expiry {
}
