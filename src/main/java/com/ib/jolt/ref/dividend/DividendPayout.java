package com.ib.jolt.ref.dividend;

public class DividendPayout {
}
