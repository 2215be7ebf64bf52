package trader.order.entry;

public class OrderModel
{
}
