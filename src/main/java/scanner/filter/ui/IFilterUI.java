package scanner.filter.ui;

public interface IFilterUI
{
	public static class FilterView
	{
	}
}
