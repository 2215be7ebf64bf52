package optionmodel;

public class OptionChain
{
}
