/*
 * Mouse listener that runs the list picker dialog's close handling on a double click only; other
 * click counts do nothing.
 */
package trader.option.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DoubleClickListener extends MouseAdapter {

	final ListPickerDialog owner;

	DoubleClickListener(ListPickerDialog owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void mouseClicked(MouseEvent e)
	{
		if( e.getClickCount() == 2 )
			ListPickerDialog.accessOnClose(this.owner);
	}

}
