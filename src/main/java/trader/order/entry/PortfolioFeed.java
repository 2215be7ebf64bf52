package trader.order.entry;

public class PortfolioFeed
{
}
