package optionmodel;

public class MarketDataManager
{
}
