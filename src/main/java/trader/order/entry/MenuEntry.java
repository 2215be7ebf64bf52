package trader.order.entry;

public class MenuEntry
{
}
