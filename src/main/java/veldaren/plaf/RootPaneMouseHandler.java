/*
 * Lets the user move and resize a decorated window by dragging its title area or edges, and keeps
 * the cursor in step with the edge under the pointer. mousePressed records the window bounds and
 * the pointer's screen position, then picks either moving or one resize direction; mouseDragged
 * turns the pointer's total travel since the press into new bounds and hands them to the root pane
 * UI; mouseReleased ends the drag and clears that state. Edge detection maps a point to a 5x5 zone
 * matrix whose cells hold AWT cursor constants, and the chosen constant doubles as the resize
 * direction.
 */
package veldaren.plaf;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;

import jutils.StringUtils;

/**
 * A <code>MouseHandler</code> implementation to support moving as well as resizing the
 * window.
 * 
 */
public class RootPaneMouseHandler implements MouseInputListener
{
    // cursor type for each cell of the 5x5 zone matrix, row by row
    private static final int[] CURSOR_BY_ZONE = new int[] 
    {
        Cursor.NW_RESIZE_CURSOR,  Cursor.NW_RESIZE_CURSOR,  Cursor.N_RESIZE_CURSOR, 
        Cursor.NE_RESIZE_CURSOR,  Cursor.NE_RESIZE_CURSOR, Cursor.NW_RESIZE_CURSOR,
        0, 0, 0, Cursor.NE_RESIZE_CURSOR,
        Cursor.W_RESIZE_CURSOR, 0, 0, 0, Cursor.E_RESIZE_CURSOR,
        Cursor.SW_RESIZE_CURSOR, 0, 0, 0, Cursor.SE_RESIZE_CURSOR,
        Cursor.SW_RESIZE_CURSOR, Cursor.SW_RESIZE_CURSOR, Cursor.S_RESIZE_CURSOR, 
        Cursor.SE_RESIZE_CURSOR,  Cursor.SE_RESIZE_CURSOR
    };
    /**
     * A point within BORDER_WIDTH of an edge lies on the border and within CORNER_SIZE in a corner
     * cell; CURSOR_BY_ZONE is indexed by row * 5 + column of that matrix, and a 0 entry
     * (DEFAULT_CURSOR) means no resize.
     */
    private static final int CORNER_SIZE = 16;
    private static final int BORDER_WIDTH = 5;
    /**
     * True while the current press started a window move rather than a resize.
     */
    private boolean dragging = false;
    private Cursor defaultCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
    /**
     * Cursor constant of the edge grabbed at the press, such as Cursor.SE_RESIZE_CURSOR, with 0
     * for no resize; mouseDragged switches on it and mouseReleased resets it.
     */
    private int resizeZone = 0;
    /**
     * Pointer position in screen coordinates at the press; screen coordinates are used because
     * event points are relative to the window, and the window moves under the pointer while it is
     * dragged.
     */
    private int pressX;
    private int pressY;
    /**
     * Window bounds at the press, null until the first press; every drag step starts from these
     * rather than from the current bounds.
     */
    private Rectangle startBounds;
    private JtsRootPaneUI rootPaneUI;
    
    private JRootPane getRootPane()
    {
        return rootPaneUI.getRootPane();
    }
    
    private TitlePanel getTitlePane()
    {
        return rootPaneUI.getTitlePanel();
    }
    
    private Window getWindow()
    {
        return rootPaneUI.getWindow();
    }
    
    public RootPaneMouseHandler(final JtsRootPaneUI ui)
    {
        this.rootPaneUI = ui;
    }
    
    /**
     * {@inheritDoc}
     */
    public void mousePressed(final MouseEvent ev)
    {
        // record window bounds on the mouse down
        Window w = (Window) ev.getSource();
        // Recorded for every button and before the checks below, so mouseDragged always has bounds
        // to start from after a press.
        startBounds = new Rectangle(w.getBounds());
        
        if (ev.getButton() == MouseEvent.BUTTON1)
        {
            if (getRootPane().getWindowDecorationStyle() == JRootPane.NONE)
            {
                return;
            }
            
            Point ptLocal = ev.getPoint();
            
            // move to top the window you click on
            if (w != null)
            {
                w.toFront();
            }
            
            Point ptTitleLocal = toRootLocal(ptLocal);
            Frame frame = null;
            Dialog dialog = null;
            
            if (w instanceof Frame)
            {
                frame = (Frame) w;
            }
            else if (w instanceof Dialog)
            {
                dialog = (Dialog) w;
            }
            
            // let the title pane handle the event first
            boolean overTitlePane = getTitlePane().handleMouse(ev);
            // If the title pane consumed the press, neither moving nor resizing starts.
            if (overTitlePane == true)
            {
                return;
            }
            
            int frameState = (frame == null ? 0 : frame.getExtendedState());
            // A nonzero cursor type means the press landed on a resize edge, which rules out
            // moving in the branch below.
            int cursorType = getCursorType(getResizeZone(w, ev.getX(), ev.getY()));
            Point startPt = MouseInfo.getPointerInfo().getLocation();
            TitlePanel tp = getTitlePane();
            
            // Moving needs the press inside the title pane and off every resize edge; the nested
            // checks also exclude maximized frames and presses within BORDER_WIDTH of the left,
            // top or right side.
            if (tp != null && tp.contains(ptTitleLocal) && cursorType == 0)
            {
                // a maximized frame can't be moved
                if ((dialog != null) || ((frame != null) && 
                        ((frameState & Frame.MAXIMIZED_BOTH) == 0)))
                {
                    // start moving only away from the outer border
                    if (ptLocal.y >= BORDER_WIDTH && ptLocal.x >= BORDER_WIDTH && 
                            ptLocal.x < w.getWidth() - BORDER_WIDTH)
                    {
                        dragging = true;
                        pressX = startPt.x;
                        pressY = startPt.y;
                    }
                }
            }
            else if ((frame != null) && frame.isResizable() && 
                    (frameState & Frame.MAXIMIZED_BOTH) == 0)
            {
                // Frames resize only when resizable and not maximized; a press away from every
                // edge stores 0, so dragging then does nothing.
                pressX = startPt.x;
                pressY = startPt.y;
                resizeZone = getCursorType(getResizeZone(w, ptLocal.x, ptLocal.y));
            }
            else if ((dialog != null) && dialog.isResizable())
            {
                pressX = startPt.x;
                pressY = startPt.y;
                resizeZone = getCursorType(getResizeZone(w, ptLocal.x, ptLocal.y));
            }
        }
        else if (ev.getButton() == MouseEvent.BUTTON2)
        {
            // The middle button sends the window behind others when StringUtils.canLowerWindows
            // allows it.
            if (StringUtils.canLowerWindows())
            {
                w = SwingUtilities.getWindowAncestor(rootPaneUI.getRootPane());
                
                if (w != null)
                {
                    w.toBack();
                }
            }
        }
    }
    
    /**
     * Converts the given point to be relative to the title pane.
     * 
     * @param evPt the coordinates of the point, relative to the window
     * @return the point relative to the title pane
     */
    private Point toRootLocal(final Point evPt)
    {
        // Example: an event at (40, 12) with the title pane located at (4, 4) becomes (36, 8).
        Point ptLocal = new Point(
                evPt.x - getTitlePane().getLocation().x, 
                evPt.y - getTitlePane().getLocation().y);
        
        return ptLocal;
    }
    
    /**
     * {@inheritDoc}
     */
    public void mouseReleased(final MouseEvent ev)
    {
        if (ev.getButton() == MouseEvent.BUTTON1)
        {
            // The title pane sees every left-button release, including those that end a move or
            // resize.
            getTitlePane().handleMouse(ev);
            
            rootPaneUI.endDrag();
            
            // see if we need to do a layout
            if ((resizeZone != 0) && (getWindow() != null) && !getWindow().isValid())
            {
                // The layout is redone and the root pane repainted only after a resize that left
                // the window invalid.
                getWindow().validate();
                getRootPane().doLayout();
                getRootPane().repaint();
            }
            
            // With both flags cleared, a later drag without a new press neither moves nor resizes;
            // it only requests startBounds again.
            dragging = false;
            
            resizeZone = 0;
        }
        else if (ev.getButton() == MouseEvent.BUTTON2)
        {
            // do nothing
        }
        else if (ev.getButton() == MouseEvent.BUTTON3)
        {
            // The right button opens the title pane's menu at the release point.
            rootPaneUI.getTitlePanel().showMenuAt(ev.getX(), ev.getY());
        }
        
        if (ev.getButton() != MouseEvent.BUTTON1)
        {
            // Every button other than the left also ends any drag the root pane UI has begun.
            rootPaneUI.endDrag();
        }
    }
    
    /**
     * {@inheritDoc}
     */
    public void mouseMoved(final MouseEvent ev)
    {
        // Undecorated windows keep their cursor unchanged.
        if (getRootPane().getWindowDecorationStyle() == JRootPane.NONE)
        {
            return;
        }
        
        final Window w = (Window) ev.getSource();
        Frame frame = null;
        Dialog dialog = null;
        
        if (w instanceof Frame)
        {
            frame = (Frame) w;
        }
        else if (w instanceof Dialog)
        {
            dialog = (Dialog) w;
        }
        
        getTitlePane().handleMouse(ev);
        int d = getResizeZone(w, ev.getX(), ev.getY());
        d = getCursorType(d);
        
        if (d != 0)
        {
            // A resize cursor shows only if the window can actually be resized, meaning a
            // resizable, non-maximized frame or a resizable dialog; otherwise the default cursor
            // comes back.
            if ((frame == null || !frame.isResizable() || 
                    ((frame.getExtendedState() & Frame.MAXIMIZED_BOTH) != 0)) && (dialog == null || !dialog.isResizable()))
            {
                w.setCursor(defaultCursor);
                
                return;
            }
            
            Cursor current = Cursor.getPredefinedCursor(d);
            
            // Predefined cursors are shared instances, so this reference check skips setting a
            // cursor that is already in place.
            if (w.getCursor() != current)
            {
                w.setCursor(current);
            }
        }
        else
        { // if not a border do the system cursor
            w.setCursor(defaultCursor);
        }
    }
    
    /**
     * Shifts and grows bo by the deltas, then enforces min; when a left or top edge moved (dx or
     * dy nonzero), the origin is pulled back so the opposite edge stays fixed. Example: x 100,
     * width 300, min width 200, left edge dragged 150 right gives x 250, width 150, then x 200,
     * width 200, so the right edge stays at 400.
     */
    private void resizeBounds(final Rectangle bo, final Dimension min, 
            final int dx, final int dy, final int dw, final int dh)
    {
        bo.x += dx;
        bo.y += dy;
        bo.width += dw;
        bo.height += dh;
        
        // Without a minimum size the raw deltas stand.
        if (min == null)
        {
            return;
        }
        
        // keep the minimum size
        if (bo.width < min.width)
        {
            if (dx != 0)
            {
                bo.x -= (min.width - bo.width);
            }
            
            bo.width = min.width;
        }
        
        if (bo.height < min.height)
        {
            if (dy != 0)
            {
                bo.y -= (min.height - bo.height);
            }
            
            bo.height = min.height;
        }
    }
    
    /**
     * Rebuilds the bounds from startBounds and the pointer's total screen travel since the press,
     * so clamping in one step never carries over into the next.
     */
    public void mouseDragged(final MouseEvent ev)
    {
        // nothing to do until a press has been recorded
        if (startBounds == null)
        {
            return;
        }
        
        // The root pane UI is told once, on the first drag event after a drag was ended.
        if (!rootPaneUI.isDragging())
        {
            rootPaneUI.beginDrag();
        }
        
        final Window w = (Window) ev.getSource();
        final Point ptScreen = new Point(MouseInfo.getPointerInfo().getLocation());
        final Rectangle bounds = new Rectangle(startBounds);
        final Dimension minSize = w.getMinimumSize();
        final int xDiff = ptScreen.x - pressX;
        final int yDiff = ptScreen.y - pressY;
        
        // A move passes the travel as a pure offset; width and height stay as they were at the
        // press.
        if (dragging)
        {
            // move the window
            resizeBounds(bounds, minSize, xDiff, yDiff, 0, 0);
        }
        else if (resizeZone != 0)
        {
            // Cases are the AWT cursor constants stored at the press: 4 SW, 5 SE, 6 NW, 7 NE, 8 N,
            // 9 S, 10 W, 11 E. A left or top edge moves the origin by the travel and changes the
            // size by its negation; for example, NW dragged by (-20, -10) moves the corner out and
            // grows width by 20 and height by 10.
            switch (resizeZone)
            {
                case 4:// bottom left
                    resizeBounds(bounds, minSize, xDiff, 0, -xDiff, yDiff);
                    break;
                case 11:// right
                    resizeBounds(bounds, minSize, 0, 0, xDiff, 0);
                    break;
                case 9: // bottom
                    resizeBounds(bounds, minSize, 0, 0, 0, yDiff);
                    break;
                case 6: // top left
                    resizeBounds(bounds, minSize, xDiff, yDiff, -xDiff, -yDiff);
                    break;
                case 5: // bottom right
                    resizeBounds(bounds, minSize, 0, 0, xDiff, yDiff);
                    break;
                case 7: // top right
                    resizeBounds(bounds, minSize, 0, yDiff, xDiff, -yDiff);
                    break;
                case 10: // left
                    resizeBounds(bounds, minSize, xDiff, 0, -xDiff, 0);
                    break;
                case 8: // top
                    resizeBounds(bounds, minSize, 0, yDiff, 0, -yDiff);
                    break;
                default:
                    break;
            }
        }
        
        // Requested even when neither moving nor resizing, in which case bounds equal startBounds.
        rootPaneUI.requestResize(bounds);
    }
    
    /**
     * {@inheritDoc}
     */
    public void mouseEntered(final MouseEvent ev)
    {
        // Entering runs the same cursor update as moving, so the right cursor shows without a
        // further move.
        mouseMoved(ev);
    }
    
    /**
     * {@inheritDoc}
     */
    public void mouseExited(final MouseEvent ev)
    {
        Window w = (Window) ev.getSource();
        // Leaving the window restores the default cursor.
        w.setCursor(defaultCursor);
        getTitlePane().handleMouse(ev);
    }
    
    /**
     * {@inheritDoc}
     */
    public void mouseClicked(final MouseEvent ev)
    {
        getTitlePane().handleMouse(ev);
    }
    
    /**
     * Classifies x and y separately within the insets and combines them as row * 5 + column.
     * Example: in a 400 by 300 window with zero insets, (10, 2) gives column 1, row 0, index 1 (NW
     * resize), while (200, 150) gives index 12, the middle cell holding 0.
     */
    private int getResizeZone(final Window w, final int x, final int y)
    {
        final Insets in = w.getInsets();
        
        int xPos = getHitZone(x - in.left, w.getWidth() - in.left - in.right);
        int yPos = getHitZone(y - in.top, w.getHeight() - in.top - in.bottom);
        
        if ((xPos == -1) || (yPos == -1))
        {
            return -1;// no border then
        }
        
        return (yPos * 5) + xPos;// the pos within the matrix
    }
    
    private int getCursorType(final int resizeZone)
    {
        // -1 maps to 0, the default cursor, so callers treat it as no edge.
        return (resizeZone == -1 ? 0 : CURSOR_BY_ZONE[resizeZone]);
    }
    
    /**
     * Buckets a distance along one axis into 0 start border, 1 start corner, 2 middle, 3 end
     * corner, 4 end border; start checks come first, so they win on short lengths, and a negative
     * distance counts as start border. Example with length 400: 2 gives 0, 10 gives 1, 390 gives
     * 3, 397 gives 4.
     */
    private int getHitZone(final int dist, final int length)
    {
        if (dist < BORDER_WIDTH)
        {
            return 0;// start border
        }
        else if (dist < CORNER_SIZE)
        {
            return 1;// start corner
        }
        else if (dist >= (length - BORDER_WIDTH))
        {
            return 4;// end border
        }
        else if (dist >= (length - CORNER_SIZE))
        {
            return 3;// end corner
        }
        else
        {
            return 2;// middle
        }
    }
}
