package com.ib.jolt.math;

public class LogNormDistribution extends ProbDistribution {
}
