package optionmodel;

public class OptionModelRegistry
{
}
