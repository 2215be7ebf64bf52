package optionmodel.order;

public interface OrderListListener
{
}
