/*
 * Window listener that runs the list picker dialog's close handling when a close of the window is
 * requested.
 */
package trader.option.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter {
	
	final ListPickerDialog owner;

	WindowCloseListener(ListPickerDialog owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void windowClosing(WindowEvent e)
	{
		ListPickerDialog.accessOnClose(this.owner);
	}

}
