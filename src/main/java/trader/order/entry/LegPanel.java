package trader.order.entry;

public class LegPanel
{
}
