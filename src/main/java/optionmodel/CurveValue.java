package optionmodel;

public class CurveValue
{
}
