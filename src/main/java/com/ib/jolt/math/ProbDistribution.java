package com.ib.jolt.math;

public class ProbDistribution {
}
