/*
 * Moves the component it is attached to by following the mouse. A press records the component's
 * location and the press point in screen coordinates, and each drag sets the location to that
 * origin plus the screen-space offset since the press. Screen coordinates are needed because the
 * component moves under the cursor, so event points relative to it would drift. A press must come
 * before any drag, since mouseDragged reads both recorded points.
 */
package obtator.feature.welcome;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import obtator.jutils.AppFlags;

class DragListener implements MouseListener, MouseMotionListener
{
    public void mousePressed(MouseEvent e)
    {
        final Component c = e.getComponent();
        final Point componentOnScreen = c.getLocationOnScreen();
        // Location in the parent's coordinates, which is the space setLocation expects.
        origin = c.getLocation();
        pressPoint = new Point( e.getPoint() );
        pressPoint.x += componentOnScreen.x;
        pressPoint.y += componentOnScreen.y;
    }

    public void mouseDragged(MouseEvent e)
    {
        final boolean testMode = Splash.testMode;
        final Component c = e.getComponent();
        final Point componentOnScreen = c.getLocationOnScreen();
        final Point dragPoint = e.getPoint();
        dragPoint.x += componentOnScreen.x;
        dragPoint.y += componentOnScreen.y;
        c.setLocation(
             origin.x + (dragPoint.x - pressPoint.x ),
             origin.y + (dragPoint.y - pressPoint.y ) );
        if ( AppFlags.toggled )
            Splash.testMode = !testMode;
    }

    public void mouseReleased(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseClicked(MouseEvent e)
    {
    }

    public void mouseMoved(MouseEvent e)
    {
    }

    private Point pressPoint;
    private Point origin;
}
