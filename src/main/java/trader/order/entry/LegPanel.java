package trader.order.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The legs section of a combo order: the price field of the leg being edited, a quick price entry
 * that writes into it, and the listeners told when a leg price is committed.
 */
public class LegPanel extends JPanel
{
	/** The price field of the leg being edited; the quick entry writes into it. */
	private final JTextField targetField = new JTextField(8);
	private final PriceField priceField = new PriceField(this);
	private final List<ActionListener> legListeners = new ArrayList<ActionListener>();

	public LegPanel()
	{
		this.priceField.setText(trader.common.tag.TagConstants.PRICE_PROMPT.getLabel());
		add(this.targetField);
		add(this.priceField);
	}

	public void addLegListener(ActionListener listener)
	{
		if(!this.legListeners.contains(listener))
			this.legListeners.add(listener);
	}

	/** Tells the leg listeners of the price now in the target field. */
	private void firePriceCommitted()
	{
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, this.targetField.getText());
		for(ActionListener l : new ArrayList<ActionListener>(this.legListeners))
			l.actionPerformed(event);
	}

	static JTextField targetFieldOf(LegPanel panel)
	{
		return panel.targetField;
	}

	static void commitPrice(LegPanel panel)
	{
		panel.firePriceCommitted();
	}

	/** The legs' volatilities changed: the panel lays out and paints its legs anew. */
	public void onLegVolatilityChanged()
	{
		revalidate();
		repaint();
	}
}
