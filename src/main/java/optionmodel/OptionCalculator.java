package optionmodel;

public class OptionCalculator
{
}
