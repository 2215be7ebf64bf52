package trader.order.entry;

public class OrderPanel
{
}
