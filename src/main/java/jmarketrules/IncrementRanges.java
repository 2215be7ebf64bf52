package jmarketrules;

import java.util.ArrayList;

/** The increment ranges of a market rule, by rising lower bound. */
public class IncrementRanges extends ArrayList<IncrementRange> {
    private static final long serialVersionUID = 1L;

    /** The range whose lower bound is the highest one not above the absolute price. */
    public IncrementRange rangeFor(double price) {
        double p = Math.abs(price);
        IncrementRange found = isEmpty() ? null : get(0);
        for (IncrementRange r : this) {
            if (r.getLowEdge() <= p + 1e-12) {
                found = r;
            }
        }
        return found;
    }
}
