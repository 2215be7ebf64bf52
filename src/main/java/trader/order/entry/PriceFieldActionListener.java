package trader.order.entry;

public class PriceFieldActionListener
{
}
