package scanner.filter;

import scanner.ScanContext;

public class FocusHelper
{
	public FocusHelper(Object arg0, ScanContext context)
	{
	}
}
