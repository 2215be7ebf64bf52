package trader.order.entry;

public class DestinationRefreshTask
{
}
