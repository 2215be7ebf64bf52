/*
 * Colours a numeric text field by its validity: each validity event sets the valid background, or
 * the invalid background when the event reports the input invalid, so the field's colour tracks
 * its latest check.
 */
package scanner.filter;

import trader.common.SwingUtils;
import trader.common.document.NumericTextField;
import trader.common.document.ValidityEvent;
import trader.common.document.ValidityListener;

class DoubleFieldBackgroundListener implements ValidityListener
{
	final NumericTextField field;
	final DoubleField doubleField; 
	
	
	DoubleFieldBackgroundListener(DoubleField field, NumericTextField textField)
	{
		this.doubleField = field;
		this.field = textField;
	}
	
    
	public void validityChanged(ValidityEvent event)
	{
		field.setBackground(!event.isInvalid() ? SwingUtils.VALID_BACKGROUND
				: SwingUtils.INVALID_BACKGROUND);
	}
}
