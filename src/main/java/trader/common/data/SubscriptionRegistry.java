package trader.common.data;

public class SubscriptionRegistry
{
}
