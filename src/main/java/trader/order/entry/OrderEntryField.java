package trader.order.entry;

public class OrderEntryField
{
    /** The empty entry of a combo box. */
    public static final String EMPTY_ITEM = "";
}
