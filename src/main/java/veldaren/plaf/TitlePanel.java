package veldaren.plaf;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

/**
 * The title area of a root pane that JtsRootPaneUI lays out and paints itself. The root pane UI
 * forwards the window's mouse events to it.
 */
public interface TitlePanel
{
	void setActive(boolean active);

	void setWindowState(int state);

	/** Called when the root pane is attached to its window. */
	void createPopupMenu();

	/** Called when the root pane leaves its window. */
	void runWindowAction();

	/** True when the event was over one of the title's buttons. */
	boolean handleMouse(MouseEvent e);

	void showMenuAt(int x, int y);

	void updateButtonStates();

	void updateColors();

	void clearCachedIcon();

	void invalidateImages();

	void paint(Graphics g);

	Rectangle getBounds();

	void setBounds(int x, int y, int width, int height);

	int getHeight();

	Point getLocation();

	boolean contains(Point p);

	Dimension getPreferredSize();

	Dimension getMinimumSize();
}
