package scanner.filter.ui;

import scanner.filter.AbstractField;

/**
 * One filter the parameters offer: its title and the field that holds its values.
 */
public class FilterItem
{
	private final String title;
	private final AbstractField field;

	public FilterItem(String title, AbstractField field)
	{
		this.title = title;
		this.field = field;
	}

	public String getTitle()
	{
		return title;
	}

	public AbstractField getField()
	{
		return field;
	}
}
