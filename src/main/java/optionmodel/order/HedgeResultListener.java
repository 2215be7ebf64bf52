package optionmodel.order;

public interface HedgeResultListener
{
}
