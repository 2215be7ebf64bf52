package optionmodel;

public class EquityOptionModelManager
{
}
