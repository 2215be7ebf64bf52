package trader.order.entry;

public class OrderWindow
{
}
