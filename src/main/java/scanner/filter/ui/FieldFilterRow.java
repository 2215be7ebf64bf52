package scanner.filter.ui;

import java.awt.Component;
import scanner.filter.AbstractField;

/**
 * The input of a filter field, with the component shown beside it.
 */
public abstract class FieldFilterRow extends FilterRow
{
	private final Component panelComplement;
	private final AbstractField filterField;

	public FieldFilterRow(Component panelComplement, AbstractField filterField)
	{
		this.panelComplement = panelComplement;
		this.filterField = filterField;
	}

	public Component getComplement()
	{
		return panelComplement;
	}

	public AbstractField getField()
	{
		return filterField;
	}
}
