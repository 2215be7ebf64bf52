package com.ib.jolt.math;

public class WeightNormalDistribution {
}
