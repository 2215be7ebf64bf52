package optionmodel;

public class RateCurve
{
}
