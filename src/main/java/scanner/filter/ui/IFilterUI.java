package scanner.filter.ui;

public interface IFilterUI
{
	/** The kind of view a filter panel is (FocusHelper): a search panel's. */
	public static class FilterView
	{
		public static final FilterView SEARCH = new FilterView();
	}
}
