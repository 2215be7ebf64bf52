package com.ib.jolt.ref.time;

import com.ib.jolt.ref.interest.InterestPoint;

public class Point extends InterestPoint {
}
