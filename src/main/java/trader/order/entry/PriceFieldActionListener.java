package trader.order.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Enter in the quick price field commits its text to the leg. */
public class PriceFieldActionListener implements ActionListener
{
	final PriceField field;

	PriceFieldActionListener(PriceField field)
	{
		this.field = field;
	}

	public void actionPerformed(ActionEvent e)
	{
		PriceField.commitText(this.field);
	}
}
