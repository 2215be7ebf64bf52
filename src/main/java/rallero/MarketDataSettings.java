package rallero;

public class MarketDataSettings
{
}
