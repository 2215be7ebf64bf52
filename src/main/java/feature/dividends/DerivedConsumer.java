package feature.dividends;

public class DerivedConsumer
{
}
