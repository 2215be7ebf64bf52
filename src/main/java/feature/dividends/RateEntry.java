package feature.dividends;

public class RateEntry
{
}
