package jalrorio;

import jfix.CharUtils;

/**
 * The description of a combination quote: its name, its legs and the ratio it is quoted in.
 */
public class QuoteDescriptor {
    private final String name;
    private final ComboLegs legs;
    private final double ratio;

    public QuoteDescriptor(String name, ComboLegs legs, double ratio) {
        this.name = name;
        this.legs = legs == null ? new ComboLegs() : legs;
        this.ratio = ratio;
    }

    public String getName() {
        return name;
    }

    public double getRatio() {
        return ratio;
    }

    public int legCount() {
        return legs.size();
    }

    public ComboLeg leg(int index) {
        return legs.getLeg(index);
    }

    public boolean isCombo() {
        return legs.isMultiLeg();
    }

    /**
     * For example "BUY" for side '1'.
     */
    public static String formatSide(char side) {
        return CharUtils.sideName(side);
    }
}
