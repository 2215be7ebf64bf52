package trader.order.entry;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import jutils.CheckCellEditorField;

/** The quantity field of a ticket inside a panel that takes the field's own size. */
public class AutoSizeField extends JPanel
{
	public AutoSizeField( CheckCellEditorField field)
	{
		super( new BorderLayout());
		add( field, BorderLayout.CENTER);
	}
}
