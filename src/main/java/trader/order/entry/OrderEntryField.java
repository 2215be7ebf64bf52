package trader.order.entry;

public class OrderEntryField
{
}
