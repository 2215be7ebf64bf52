package trader.order.entry;

public class OrderEntryModel
{
}
