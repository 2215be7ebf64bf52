package com.ib.jolt.ref.time;

public class TimeCurve {
}
