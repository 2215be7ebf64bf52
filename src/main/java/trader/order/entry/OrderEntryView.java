package trader.order.entry;

public class OrderEntryView
{
}
