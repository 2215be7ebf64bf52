package trader.order.entry;

public class EntryPanel
{
}
