/*
 * Global AWT listener that records on its HyperLinkTooltip the latest mouse event whose source is
 * a JComponent with ToolTipManager among its mouse-motion listeners; all other events are ignored.
 */
package jcolumn;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;

class TooltipMouseListener implements AWTEventListener
{
	final HyperLinkTooltip tooltip;

	TooltipMouseListener(HyperLinkTooltip tooltip)
	{
		this.tooltip = tooltip;
	}

	@Override
	public void eventDispatched(AWTEvent e)
	{
		if ( !(e instanceof MouseEvent) )
		{
			return;
		}

		Object source = e.getSource();
		if ( !(source instanceof JComponent) )
		{
			return;
		}

		JComponent comp = (JComponent) source;
		boolean toolTipHandler = false;

		// The identity check against the shared ToolTipManager works because Swing adds that
		// manager as a motion listener to components registered for tooltips.
		MouseMotionListener[] listeners = comp.getMouseMotionListeners();
		for (MouseMotionListener l : listeners)
		{
			if ( l == ToolTipManager.sharedInstance() )
			{
				toolTipHandler = true;
				break;
			}
		}

		// remember the last mouse event on components that show tooltips
		if ( toolTipHandler )
		{
			HyperLinkTooltip.setLastEvent(this.tooltip, (MouseEvent) e);
		}
	}
}
