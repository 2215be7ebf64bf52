package optionmodel.order;

public class OrderIdFormatter
{
}
