package rallero;

public class DispatcherBase
{
	public DispatcherBase(String name, Object dispatchTab, Object arg2)
	{
	}
}
