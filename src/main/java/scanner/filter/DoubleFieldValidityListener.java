/*
 * Colours a numeric text field by its validity: each validity event sets the invalid background
 * when the event reports invalid input and the valid background otherwise, so the colour follows
 * the latest check.
 */
package scanner.filter;

import trader.common.SwingUtils;
import trader.common.document.NumericTextField;
import trader.common.document.ValidityEvent;
import trader.common.document.ValidityListener;

class DoubleFieldValidityListener implements ValidityListener
{
	final NumericTextField field;
	final DoubleField doubleField; 
	
	
	DoubleFieldValidityListener(DoubleField field, NumericTextField textField)
	{
		this.doubleField = field;
		this.field = textField;
	}
	
	
	public void validityChanged(ValidityEvent event)
	{
		field.setBackground(event.isInvalid() ? SwingUtils.INVALID_BACKGROUND
				: SwingUtils.VALID_BACKGROUND);
	}
}
