package portfolio;

/**
 * A value object for pairing a value with a discount.
 */
class PositionValue {
    /** The discount subtracted from the value. */
    public double discount;
    /** The value; <code>Double.MAX_VALUE</code> if unavailable. */
    public double value;

    /**
     * The constructor for a value without discount.
     */
    PositionValue(final MenuController controller, final double value) {
        this.discount = 0.0;
        this.value = value;
    }
    
    /**
     * The constructor that accepts initial values for the value and the
     * discount to be set.
     * 
     * @param value the value to initialize with.
     * @param discount the discount; <code>Double.MAX_VALUE</code> counts
     *   as zero.
     */
    PositionValue(final MenuController controller, final double value, double discount) {
        this(controller, value);
        if (!MenuController.flag) {
            // Double.MAX_VALUE marks a missing discount and is stored as zero.
            discount = (discount == Double.MAX_VALUE) ? 0 : discount;
        }
        this.discount = discount;
    }
    
    /**
     * Retrieves the net value.
     *
     * @return <code>Double.MAX_VALUE</code> if it is unavailable;
     *  otherwise the value net of the discount.
     */
    public double getNetValue() {
        // An unavailable value stays Double.MAX_VALUE; for example a value of 100 with a discount
        // of 5 gives 95.
        if (!MenuController.flag) {
            if (value != Double.MAX_VALUE) {
                return value - discount;
            }
        }
        return value;
    }
    
}
