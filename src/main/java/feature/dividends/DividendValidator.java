package feature.dividends;

public interface DividendValidator
{
}
