package trader.order.entry;

import java.awt.Component;

import javax.swing.JLabel;

/** The label of a field; it gives the field the focus when its mnemonic is used. */
public class FieldLabel extends JLabel
{
	public FieldLabel(Component field, String text)
	{
		super(text);
		setLabelFor(field);
	}
}
