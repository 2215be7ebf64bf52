package com.ib.jolt.math;

public class NormalDistribution extends ProbDistribution {
}
