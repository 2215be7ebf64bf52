package optionmodel;

public class VolatilityPriceMethod
{
}
