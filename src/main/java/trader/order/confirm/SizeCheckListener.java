package trader.order.confirm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import trader.common.tag.TagButton;

/** The "change max size" box of a check row turns the row's quantity input on and off. */
public class SizeCheckListener implements ActionListener
{
	final OrderCheckPanel owner;
	final JCheckBox box;
	final JTextField field;
	final TagButton button;

	SizeCheckListener(OrderCheckPanel owner, JCheckBox box, JTextField field, TagButton button)
	{
		this.owner = owner;
		this.box = box;
		this.field = field;
		this.button = button;
	}

	public void actionPerformed(ActionEvent e)
	{
		OrderCheckPanel.setInputEnabledFor(this.owner, this.box.isSelected(), this.field, this.button);
	}
}
