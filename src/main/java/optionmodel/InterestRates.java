package optionmodel;

public class InterestRates
{
}
