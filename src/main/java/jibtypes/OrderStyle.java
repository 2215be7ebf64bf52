package jibtypes;

/** How an order's price is set: LINKED to another price, or as an OFFSET from one. */
public class OrderStyle {
    public static final OrderStyle LINKED = new OrderStyle("LINKED");
    public static final OrderStyle OFFSET = new OrderStyle("OFFSET");

    private final String styleName;

    protected OrderStyle() {
        this(null);
    }

    protected OrderStyle(String styleName) {
        this.styleName = styleName;
    }

    @Override
    public String toString() {
        return styleName;
    }

    /** The language key of the style's name; null for a plain price. */
    public String getKey() {
        return styleName;
    }

    /** Both styles carry a second, "other" price beside the order price. */
    public boolean hasOtherPrice() {
        return this == LINKED || this == OFFSET;
    }

    public boolean isPriceEditable() {
        return true;
    }

    /** An offset is an amount in the order's price unit, not a market price. */
    public boolean usesPriceUnits() {
        return this == OFFSET;
    }

    /** An offset of zero is a valid offset; a linked price of zero is not. */
    public boolean allowsZeroPrice() {
        return this == OFFSET;
    }

    /** A linked price is the order's price too. */
    public boolean mirrorsPrice() {
        return this == LINKED;
    }
}
