package optionmodel;

public class ManagerContext
{
}
