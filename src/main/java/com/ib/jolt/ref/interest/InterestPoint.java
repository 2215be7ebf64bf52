package com.ib.jolt.ref.interest;

import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.ref.time.TimePoint;

/**
 * A point of an interest curve; its rate is set once known.
 */
public class InterestPoint extends TimePoint {

    public InterestPoint(Expiry expiry) {
        super(expiry, (Object) null);
    }
}
