/*
 * Filter row for a numeric text field: applyTo hands the field's text to the number field's
 * applyValue, which decides what goes into the filter, and clear empties the text.
 */
package scanner.filter;

import java.awt.Component;

import scanner.AdvancedFilter;
import scanner.filter.ui.FieldFilterRow;
import trader.common.TraderException;
import trader.common.document.NumericTextField;

class NumberFieldEntry extends FieldFilterRow
{
	NumberFieldEntry(AbstractNumberField field, Component panelComplement,
		AbstractField filterField, NumericTextField textField)
	{
		super(panelComplement, filterField);
		numberField = field;
		this.textField = textField;
	}


	public boolean applyTo(AdvancedFilter filter)
		throws TraderException
	{
		return numberField.applyValue(textField, filter);
	}


	public void clear()
	{
		// Only the text is emptied; the filter changes on the next applyTo.
		textField.setText(null);
	}


	final AbstractNumberField numberField;
	final NumericTextField textField;
}
