package optionmodel;

public class CurveEntry
{
}
