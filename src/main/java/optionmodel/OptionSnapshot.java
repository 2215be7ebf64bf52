package optionmodel;

public class OptionSnapshot
{
}
