package trader.order.entry.scale;

public class ScalePrices
{
}
