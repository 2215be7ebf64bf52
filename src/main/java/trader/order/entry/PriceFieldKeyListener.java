package trader.order.entry;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Escape in the quick price field drops what was typed and returns to the leg's price field. */
public class PriceFieldKeyListener extends KeyAdapter
{
	final PriceField field;
	final LegPanel owner;

	PriceFieldKeyListener(PriceField field, LegPanel owner)
	{
		this.field = field;
		this.owner = owner;
	}

	@Override
	public void keyPressed(KeyEvent e)
	{
		if(e.getKeyCode() != KeyEvent.VK_ESCAPE)
			return;
		this.field.setText(trader.common.tag.TagConstants.PRICE_PROMPT.getLabel());
		LegPanel.targetFieldOf(this.owner).requestFocus();
	}
}
