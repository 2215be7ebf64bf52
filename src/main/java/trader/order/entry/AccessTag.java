package trader.order.entry;

public class AccessTag
{
}
