/*
 * An abstract filter row bound to one filter field, fixed at construction, while subclasses still
 * supply clear and applyTo.
 */
package scanner.filter.ui;

import java.awt.Component;
import scanner.filter.AbstractField;

/**
 * The input of a filter field.
 */
public abstract class FieldFilterRow extends FilterRow
{
	private final AbstractField filterField;

	public FieldFilterRow(Component panelComplement, AbstractField filterField)
	{
		this.filterField = filterField;
	}

	public AbstractField getField()
	{
		return filterField;
	}
}
