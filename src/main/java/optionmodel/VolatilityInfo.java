package optionmodel;

public class VolatilityInfo
{
}
