package feature.dividends;

public class DividendManager
{
}
