/*
 * When the watched window closes, the order window is taken out of its window group by setting
 * GROUP_NONE through OrderWindow's static setter.
 */
package trader.order.entry;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import belvalio.WindowGroup;

class GroupResetWindowListener extends WindowAdapter
{
	final OrderWindow owner;
	
	GroupResetWindowListener(OrderWindow owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public void windowClosed(WindowEvent event)
	{
		OrderWindow.setWindowGroup(owner, WindowGroup.GROUP_NONE);
	}
}
