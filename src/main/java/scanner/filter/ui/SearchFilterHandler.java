/*
 * A HoverHandler subclass that only passes its owner and title on to the superclass constructor.
 */
package scanner.filter.ui;

import scanner.filter.FocusHelper;
import scanner.filter.HoverHandler;

public class SearchFilterHandler extends HoverHandler
{
	public SearchFilterHandler(FocusHelper owner, Object title)
	{
		super(owner, title);
	}
}
