package rallero;

public class MarketDataFactoryImpl implements MarketDataManager
{
}
