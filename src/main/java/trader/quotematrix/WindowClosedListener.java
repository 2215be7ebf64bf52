/*
 * Reloads the window factory's settings whenever a listened window has closed.
 */
package trader.quotematrix;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowClosedListener
extends WindowAdapter
{
	@Override
	public void windowClosed(WindowEvent e)
	{
		QuoteMatrixWindowFactory.reloadSettings();
	}
}
