package feature.company.fundamentals.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Left press and release go to the row; a popup trigger on press or release opens the popup.
 */
class PopupMouseHandler extends MouseAdapter
{
	PopupMouseHandler(FeatureRowPanel row)
	{
		this.row = row;
	}
	
	@Override public void mousePressed(MouseEvent e)
	{
		if (e.isPopupTrigger())
		{
			FeatureRowPanel.showPopupFor(this.row, e);
		}
		else if (SwingUtilities.isLeftMouseButton(e))
		{
			FeatureRowPanel.handleLeftMouseDown(this.row);
		}
	}

	@Override public void mouseReleased(MouseEvent e)
	{
		// Checked on release as well as on press, because platforms differ in which event is the
		// popup trigger.
		if (e.isPopupTrigger())
		{
			FeatureRowPanel.showPopupFor(this.row, e);
		}
		else if (SwingUtilities.isLeftMouseButton(e))
		{
			FeatureRowPanel.handleLeftMouseUp(this.row);
		}
	}
	
	final FeatureRowPanel row;
}
