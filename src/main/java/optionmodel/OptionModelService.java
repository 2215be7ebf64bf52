package optionmodel;

public class OptionModelService
{
}
