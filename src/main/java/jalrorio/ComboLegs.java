package jalrorio;

import java.util.ArrayList;

/**
 * The legs of a combination, in order.
 */
public class ComboLegs extends ArrayList {
    public ComboLeg getLeg(int index) {
        return (ComboLeg) get(index);
    }

    /**
     * @return the leg of the contract with the given id, or null
     */
    public ComboLeg getLeg(String conId) {
        for (int i = 0; i < size(); i++) {
            ComboLeg leg = getLeg(i);
            if (String.valueOf(leg.getConId()).equals(conId)) {
                return leg;
            }
        }
        return null;
    }

    public boolean isMultiLeg() {
        return size() > 1;
    }

    public int a() {
        return size();
    }

    public ComboLeg b(int index) {
        return getLeg(index);
    }

    /** Gives the first count legs the actions of the values (0 buy, 1 sell, 2 short sale), leg by leg. */
    public void update(int[] actions, int count) {
        for (int i = 0; actions != null && i < count && i < actions.length && i < size(); i++) {
            getLeg(i).setAction(actions[i]);
        }
    }

    /** The legs, as a list of its own. */
    public ComboLegList getLegs() {
        ComboLegList legs = new ComboLegList();
        legs.addAll(this);
        return legs;
    }
}
