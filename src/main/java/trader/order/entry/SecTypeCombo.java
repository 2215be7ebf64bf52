package trader.order.entry;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import jfix.OrderType;

/** Chooses the security type of a contract from the types it is given. */
public class SecTypeCombo extends JComboBox
{
	public void setSecTypes(OrderType[] types)
	{
		setModel(new DefaultComboBoxModel(types));
	}

	/** The chosen type; null while none is chosen. */
	public OrderType getSecType()
	{
		return (OrderType) getSelectedItem();
	}
}
