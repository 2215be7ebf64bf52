package com.ib.jolt.ref.time;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Values over time: points ordered by expiry, at most one per expiry.
 */
public abstract class TimeCurve extends TimeData implements Cloneable {

    private ArrayList points = new ArrayList();

    /** Creates the point of this curve for an expiry and adds it. */
    public abstract Point createPoint(Expiry expiry);

    /** Adds a point in expiry order; a point of an expiry already present replaces it. */
    public void addPoint(Point point) {
        Expiry expiry = point.getExpiry();
        int i = 0;
        while (i < points.size()) {
            int c = ((Point) points.get(i)).getExpiry().compareTo(expiry);
            if (c == 0) {
                points.set(i, point);
                return;
            }
            if (c > 0) {
                break;
            }
            i++;
        }
        points.add(i, point);
    }

    public List getPoints() {
        return Collections.unmodifiableList(points);
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        TimeCurve copy = (TimeCurve) super.clone();
        copy.points = new ArrayList(points);
        return copy;
    }

    @Override
    public String toString() {
        return points.toString();
    }
}
