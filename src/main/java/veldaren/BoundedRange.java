package veldaren;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * A view over a range model: its length shows the model's visible part (value to value + extent).
 * Dragging moves the range when drag is enabled; the buttons at both ends scroll it while pressed.
 */
public class BoundedRange extends JComponent {
    private static final int BUTTON_SIZE = 12;
    private static final int SCROLL_DELAY = 60;

    private final BoundedRangeModel model;
    private final int orientation;
    private boolean dragEnabled;
    private boolean buttonsVisible = true;
    private boolean scrolling;
    private Point dragStart;
    private int dragValue;
    private int scrollDirection;
    private final Timer scrollTimer;
    private int length;

    /** A horizontal view over the model (a BoundedRangeModel; any other value gives a model of its own). */
    public BoundedRange(Object p) {
        this(p instanceof BoundedRangeModel ? (BoundedRangeModel) p : new DefaultBoundedRangeModel(),
                SwingConstants.HORIZONTAL);
    }

    /** A view of the orientation (SwingConstants.HORIZONTAL or VERTICAL) over a model of its own. */
    public BoundedRange(int orientation) {
        this(new DefaultBoundedRangeModel(), orientation);
    }

    private BoundedRange(BoundedRangeModel model, int orientation) {
        this.model = model;
        this.orientation = orientation;
        scrollTimer = new Timer(SCROLL_DELAY, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                scroll(scrollDirection, scrollDirection * scrollStep());
            }
        });
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                onMouseDown(e);
            }

            public void mouseReleased(MouseEvent e) {
                onMouseUp(e);
            }
        });
        addMouseMotionListener(new DragMoveAdapter(this));
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                int old = length;
                length = getLength();
                resized(old, length);
            }
        });
    }

    public BoundedRangeModel getModel() {
        return model;
    }

    public boolean isVertical() {
        return orientation == SwingConstants.VERTICAL;
    }

    public int currentValue() {
        return model.getValue();
    }

    public int currentExtent() {
        return model.getExtent();
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setButtonsVisible(boolean buttonsVisible) {
        this.buttonsVisible = buttonsVisible;
        refresh();
    }

    /** The height of the area the view belongs to: its parent's, or its own without one. */
    public int getFullHeight() {
        return getParent() != null ? getParent().getHeight() : getHeight();
    }

    public int getPreferredHeight() {
        return BUTTON_SIZE;
    }

    /** The room the view takes beside the range itself: its buttons. */
    protected int getExtraWidth() {
        return buttonsVisible ? 2 * BUTTON_SIZE : 0;
    }

    public Dimension getPreferredSize() {
        if (isPreferredSizeSet())
            return super.getPreferredSize();
        return isVertical() ? new Dimension(getPreferredHeight(), getExtraWidth())
                : new Dimension(getExtraWidth(), getPreferredHeight());
    }

    /** The length in pixels of that many model units, the extent filling the view's length. */
    public int toPixels(long units) {
        return (int) (units * getLength() / Math.max(1, model.getExtent()));
    }

    /** The model units that many pixels stand for. */
    public int toUnits(int pixels) {
        return (int) ((long) pixels * Math.max(1, model.getExtent()) / Math.max(1, getLength()));
    }

    /** The sign of a scroll: -1 back (left or up), 1 forward, 0 none. */
    public int toDirection(int direction) {
        return direction < 0 ? -1 : direction > 0 ? 1 : 0;
    }

    protected boolean isScrollEnabled(int direction) {
        return direction < 0 ? model.getValue() > model.getMinimum()
                : model.getValue() + model.getExtent() < model.getMaximum();
    }

    /** Moves the range by the units (negative: back) when it can scroll in the direction. */
    public void scroll(int direction, int units) {
        if (!isScrollEnabled(direction))
            return;
        model.setValue(model.getValue() + units);
        moved();
        if (model.getValue() <= model.getMinimum())
            touchedLeftEdge();
    }

    public void startScroll() {
        scrolling = true;
    }

    public void stopScroll() {
        scrolling = false;
    }

    public void refresh() {
        revalidate();
        repaint();
    }

    /** The range moved: the view shows its new part. */
    public void moved() {
        repaint();
    }

    /** The view's length changed from one length to the other. */
    public void resized(int oldLength, int newLength) {
        refresh();
    }

    /** The range reached its start: scrolling back ends there. */
    public void touchedLeftEdge() {
        if (scrollDirection < 0)
            scrollTimer.stop();
    }

    protected void onMouseDown(MouseEvent e) {
        int button = buttonAt(e.getPoint());
        if (button != 0) {
            scrollDirection = button;
            startScroll();
            scroll(button, button * scrollStep());
            scrollTimer.start();
        } else if (dragEnabled) {
            dragStart = e.getPoint();
            dragValue = model.getValue();
        }
    }

    protected void onMouseUp(MouseEvent e) {
        dragStart = null;
        if (scrollTimer.isRunning() || scrollDirection != 0) {
            scrollTimer.stop();
            scrollDirection = 0;
            stopScroll();
        }
    }

    /** Dragging the content one way shows the part of the range on the other side. */
    protected void handleDrag(MouseEvent e) {
        if (dragStart == null)
            return;
        int delta = isVertical() ? e.getY() - dragStart.y : e.getX() - dragStart.x;
        int value = dragValue - toUnits(delta);
        if (value != model.getValue()) {
            model.setValue(value);
            moved();
            if (model.getValue() <= model.getMinimum())
                touchedLeftEdge();
        }
    }

    protected void handleMove(MouseEvent e) {
        setCursor(buttonAt(e.getPoint()) == 0 && dragEnabled ? Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR)
                : Cursor.getDefaultCursor());
    }

    public void paint(Graphics g) {
        if (isOpaque()) {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
        }
        if (buttonsVisible) {
            paintButton(g, -1);
            paintButton(g, 1);
        }
        super.paint(g);
    }

    private void paintButton(Graphics g, int direction) {
        int size = Math.min(BUTTON_SIZE, isVertical() ? getWidth() : getHeight());
        int x = isVertical() ? 0 : direction < 0 ? 0 : getWidth() - BUTTON_SIZE;
        int y = !isVertical() ? 0 : direction < 0 ? 0 : getHeight() - BUTTON_SIZE;
        g.setColor(isScrollEnabled(direction) ? getForeground() : Color.gray);
        int m = size / 2;
        if (isVertical()) {
            int tip = direction < 0 ? y + 2 : y + size - 2;
            int base = direction < 0 ? y + size - 2 : y + 2;
            g.fillPolygon(new int[] { x + 2, x + size - 2, x + m }, new int[] { base, base, tip }, 3);
        } else {
            int tip = direction < 0 ? x + 2 : x + size - 2;
            int base = direction < 0 ? x + size - 2 : x + 2;
            g.fillPolygon(new int[] { base, base, tip }, new int[] { y + 2, y + size - 2, y + m }, 3);
        }
    }

    /** -1 on the back button, 1 on the forward button, 0 elsewhere (or with the buttons hidden). */
    private int buttonAt(Point p) {
        if (!buttonsVisible)
            return 0;
        int pos = isVertical() ? p.y : p.x;
        if (pos < BUTTON_SIZE)
            return -1;
        if (pos >= getLength() - BUTTON_SIZE)
            return 1;
        return 0;
    }

    private int getLength() {
        return isVertical() ? getHeight() : getWidth();
    }

    private int scrollStep() {
        return Math.max(1, model.getExtent() / 10);
    }
}
