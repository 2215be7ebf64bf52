package trader.order.entry;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Selects the quick price field's text (the prompt) when it gains focus, so typing replaces it. */
public class PriceFieldFocusListener extends FocusAdapter
{
	final PriceField field;

	PriceFieldFocusListener(PriceField field)
	{
		this.field = field;
	}

	@Override
	public void focusGained(FocusEvent e)
	{
		PriceField.selectAllText(this.field);
	}
}
