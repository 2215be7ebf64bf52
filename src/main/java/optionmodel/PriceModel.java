package optionmodel;

public class PriceModel
{
}
