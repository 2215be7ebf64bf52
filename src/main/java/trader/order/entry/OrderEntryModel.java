package trader.order.entry;

public class OrderEntryModel
{
    /** The entry of account lists that stands for no account. */
    public static final String NO_ACCOUNT = "";
}
