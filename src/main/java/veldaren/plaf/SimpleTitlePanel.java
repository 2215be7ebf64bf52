package veldaren.plaf;

import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * The title panel of a window that keeps the system's own title bar: it takes no room and shows
 * nothing, and the system handles the window's buttons and menu.
 */
public class SimpleTitlePanel extends JComponent implements TitlePanel
{
	public SimpleTitlePanel()
	{
		setPreferredSize(new Dimension(0, 0));
		setMinimumSize(new Dimension(0, 0));
	}

	public void setActive(boolean active)
	{
	}

	public void setWindowState(int state)
	{
	}

	public void createPopupMenu()
	{
	}

	public void runWindowAction()
	{
	}

	public boolean handleMouse(MouseEvent e)
	{
		return false;
	}

	public void showMenuAt(int x, int y)
	{
	}

	public void updateButtonStates()
	{
	}

	public void updateColors()
	{
	}

	public void clearCachedIcon()
	{
	}

	public void invalidateImages()
	{
	}
}
