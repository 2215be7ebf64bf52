package optionmodel.order;

public class ManagerContext
{
}
