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
}
