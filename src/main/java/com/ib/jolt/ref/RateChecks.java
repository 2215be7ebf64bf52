package com.ib.jolt.ref;

public class RateChecks {
}
