package trader.common.tag;

/**
 * A text tag: a language key whose text is shown.
 */
public class Tag extends DescriptionTag {
    public static final Tag CANCEL = new Tag("Cancel");
    public static final Tag CREATE_ORDERS = new Tag("Create_orders");
    public static final Tag FILTERS = new Tag("Filters");
    public static final Tag ORDER_TYPE = new Tag("Order_type");
    public static final Tag SCANNER_TIP = new Tag("Scanner_tip");
    public static final Tag TRANSMIT = new Tag("Transmit");

    public Tag(String text) {
        super(text);
    }

    /** The text shown for this tag. */
    public String tag() {
        return getText();
    }

    /** The parts in order with this tag's text between each two. */
    public String join(String[] parts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0)
                sb.append(getText());
            sb.append(parts[i]);
        }
        return sb.toString();
    }
}
