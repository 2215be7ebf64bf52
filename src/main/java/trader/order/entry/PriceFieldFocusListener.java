package trader.order.entry;

public class PriceFieldFocusListener
{
}
