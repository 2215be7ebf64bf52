package trader.order.entry;

public class RefreshAction
{
}
