package trader.order.entry;

public class PriceFieldKeyListener
{
}
