package scanner.filter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A value picked in a search panel's combo: the other combos of its sync group show it too.
 */
public class SearchActionListener implements ActionListener
{
	private final SearchFilterView view;
	private final String qualifier;
	private final AccessTag tag;
	private final FilterControl control;

	SearchActionListener(SearchFilterView view, String qualifier, AccessTag tag, FilterControl control)
	{
		this.view = view;
		this.qualifier = qualifier;
		this.tag = tag;
		this.control = control;
	}

	public void actionPerformed(ActionEvent e)
	{
		SearchFilterView.delegateSync(view, qualifier, tag.getSyncGroup(), control);
	}
}
