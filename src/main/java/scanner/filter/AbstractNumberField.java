package scanner.filter;

import scanner.AdvancedFilter;
import trader.common.TraderException;
import trader.common.document.NumericTextField;

/**
 * A filter field whose value is a number typed in a text field.
 */
public class AbstractNumberField extends AbstractField
{
	/**
	 * Writes the typed number into the filter under the field's code; an empty text field removes
	 * the field's value from the filter.
	 *
	 * @return false when the text field is empty
	 * @throws TraderException when the text is not a number
	 */
	public boolean applyValue(NumericTextField textField, AdvancedFilter filter)
		throws TraderException
	{
		String text = textField.getText() == null ? "" : textField.getText().trim();

		if (text.length() == 0) {
			filter.setValue(getCode(), null);
			return false;
		}

		try {
			Double.parseDouble(text);
		} catch (NumberFormatException exception) {
			throw TraderException.forField("Invalid_number", textField);
		}

		filter.setValue(getCode(), text);
		return true;
	}
}
