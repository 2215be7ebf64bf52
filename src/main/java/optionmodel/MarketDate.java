package optionmodel;

public class MarketDate
{
}
