package scanner.filter;

public class HoverHandler
{
	public HoverHandler(FocusHelper owner, Object arg1)
	{
	}
}
