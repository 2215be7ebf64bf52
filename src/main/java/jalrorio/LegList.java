package jalrorio;

import jfix.OrderType;

/**
 * The legs of a combination order.
 */
public class LegList extends ComboLegs {
    /**
     * @return the first option leg, or null when the combination has none
     */
    public ComboLeg getOptionLeg() {
        for (int i = 0; i < size(); i++) {
            ComboLeg leg = getLeg(i);
            if (leg.getType() == OrderType.OPTION || leg.getType() == OrderType.FUTURE_OPTION) {
                return leg;
            }
        }
        return null;
    }

    /**
     * A combination is quoted on request when it has an option leg.
     */
    public boolean isQuotable() {
        return getOptionLeg() != null;
    }

    /** The leg at the index. */
    public ComboLeg get(int index) {
        return (ComboLeg) super.get(index);
    }
}
