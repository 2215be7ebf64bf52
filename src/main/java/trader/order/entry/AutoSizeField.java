package trader.order.entry;

public class AutoSizeField
{
}
