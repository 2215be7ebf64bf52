package jmarketrules;

/** A factor as a fraction, and rounding of prices to an increment. */
public class PriceFraction extends Fraction {
    public PriceFraction(double value) {
        super(value);
    }

    /** The nearest valid price offset + n * increment below (down) or above the price. */
    public static double roundToIncrement(double price, double increment, double offset, boolean down) {
        if (increment <= 0) {
            return price;
        }
        double steps = (price - offset) / increment;
        double n = down ? Math.floor(steps + 1e-9) : Math.ceil(steps - 1e-9);
        return offset + n * increment;
    }
}
