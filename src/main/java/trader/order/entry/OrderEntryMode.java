package trader.order.entry;

public class OrderEntryMode
{
}
