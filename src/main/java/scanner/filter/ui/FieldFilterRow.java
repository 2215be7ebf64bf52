package scanner.filter.ui;

import java.awt.Component;
import scanner.filter.AbstractField;

public class FieldFilterRow
{
	public FieldFilterRow(Component panelComplement, AbstractField filterField)
	{
	}
}
