package trader.order.entry;

public class EntrySection
{
	public EntrySection(OrderWindow orderWindow, Object element)
	{
	}
}
