package trader.order.entry;

public class BoxPanel
{
}
