package jalrorio;

import java.util.List;

/**
 * The combination side of a contract or order: its legs, the factor its prices are scaled by,
 * whether the legs trade one to one, and whether the combination is active.
 */
public class ComboInfo {
    private final List legs;
    private final double factor;
    private final boolean oneToOne;
    private final boolean active;

    public ComboInfo(List legs, double factor, boolean oneToOne, boolean active) {
        this.legs = legs;
        this.factor = factor;
        this.oneToOne = oneToOne;
        this.active = active;
    }

    public List getLegs() {
        return legs;
    }

    /** The first leg, which the combination's side is given for; null when it has no legs. */
    public ComboLeg getMainLeg() {
        return legs == null || legs.isEmpty() ? null : (ComboLeg) legs.get(0);
    }

    public double getFactor() {
        return factor;
    }

    public boolean isOneToOne() {
        return oneToOne;
    }

    public boolean isActive() {
        return active;
    }
}
