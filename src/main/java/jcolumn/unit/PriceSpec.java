package jcolumn.unit;

import trader.order.Unit;

/**
 * The value a price cell with units edits: the price text, whether the order's style prices in
 * units, and the unit the price is in.
 */
public class PriceSpec {
    private final String text;
    private final boolean usesUnits;
    private final Unit unit;

    public PriceSpec(String text, boolean usesUnits, Unit unit) {
        this.text = text;
        this.usesUnits = usesUnits;
        this.unit = unit;
    }

    public String getText() {
        return text;
    }

    public boolean usesUnits() {
        return usesUnits;
    }

    public Unit getUnit() {
        return unit;
    }
}
