package trader.order.entry;

public class OrderDialog
{
}
