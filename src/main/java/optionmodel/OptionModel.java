package optionmodel;

public class OptionModel
{
}
