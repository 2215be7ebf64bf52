package com.ib.jolt.math;

public class TruncatedLogNormDistribution extends LogNormDistribution {
}
