package optionmodel.order;

public class OrderInfoUpdater
{
}
