package optionmodel;

public class RateList
{
}
