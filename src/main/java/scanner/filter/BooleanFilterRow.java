package scanner.filter;

import java.awt.Component;

import scanner.AdvancedFilter;
import scanner.filter.ui.FieldFilterRow;

/**
 * The row of a yes or no field shown as radio buttons: the selected button's value goes into the
 * filter.
 */
public class BooleanFilterRow extends FieldFilterRow
{
	private final BooleanFieldView view;

	BooleanFilterRow(BooleanFieldView view, Component panelComplement, BooleanField field)
	{
		super(panelComplement, field);
		this.view = view;
	}

	public void clear()
	{
		BooleanField.getFalseButton(view.field).setSelected(true);
	}

	public boolean applyTo(AdvancedFilter filter)
	{
		filter.setValue(view.field.getKey(), String.valueOf(BooleanField.getTrueButton(view.field).isSelected()));
		return true;
	}
}
