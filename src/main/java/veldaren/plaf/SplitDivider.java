/*
 * Divider that draws a dotted line along its middle, starting after the one-touch buttons when
 * they exist, and builds borderless hand-cursor one-touch buttons for it. Button size, offset and
 * centering are read from UIManager once, when the divider is created. These settings, together
 * with the inherited buttons, split pane and orientation, are exposed to the rest of the package
 * through static accessors.
 */
package veldaren.plaf;

import java.awt.BasicStroke;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;

import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import obtator.jutils.ColorUtils;

/**
 * Split pane divider that paints a dashed line and custom one touch buttons.
 */
public class SplitDivider extends BasicSplitPaneDivider
{
    private int oneTouchSize;
    private int oneTouchOffset;
    private boolean centerOneTouch;

    public SplitDivider(final BasicSplitPaneUI ui)
    {
        super(ui);
        // UIManager.getInt returns 0 and getBoolean returns false when a key is missing, so an
        // unset button size gives zero-size buttons.
        oneTouchSize = UIManager.getInt("SplitPane.oneTouchButtonSize");
        oneTouchOffset = UIManager.getInt("SplitPane.oneTouchButtonOffset");
        centerOneTouch = UIManager.getBoolean("SplitPane.centerOneTouchButtons");
        // a layout to manage the two buttons in the divider
        setLayout(new veldaren.plaf.DividerLayout(this, null));
    }

    @Override
    public void paint(final Graphics g)
    {
        // Child buttons are painted first, so the dotted line is drawn over them.
        paintComponents(g);

        final Rectangle r = getBounds();
        // width and height hold the line's fixed coordinate and its start. For a horizontal split,
        // x is the middle column and the line starts from y 3; for a vertical split, y is the
        // middle row and the line starts from x 3.
        int width = 3;
        int height = 3;

        if (orientation == JSplitPane.HORIZONTAL_SPLIT)
        {
            width = r.width / 2;
        }
        else
        {
            height = r.height / 2;
        }

        if ((splitPane.isOneTouchExpandable()) && (rightButton != null)
                && (leftButton != null))
        {
            // start the line past the one touch buttons
            if (orientation == JSplitPane.HORIZONTAL_SPLIT)
            {
                // The start moves to the lower of the two buttons' bottom edges; e.g. buttons at y
                // 2 and y 10, both 6 tall, give 16, and the line begins at 20.
                height = Math.max(rightButton.getLocation().y + rightButton.getHeight(),
                        leftButton.getLocation().y + leftButton.getHeight());
            }
            else
            {
                width = Math.max(rightButton.getLocation().x + rightButton.getWidth(),
                        leftButton.getLocation().x + leftButton.getWidth());
            }
        }

        final Graphics2D g2d = (Graphics2D) g;
        final Stroke actualStroke = g2d.getStroke();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // The color is derived from the parent's background, not the divider's own.
        g2d.setColor(ColorUtils.deriveColor(this.getParent().getBackground()));

        // A 2-pixel, round-capped stroke with a 1-on, 8-off dash pattern, giving one dot every 9
        // pixels.
        final Stroke dashed = new BasicStroke(2f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 2f, new float[]
                { 1f, 8f }, 0f);
        g2d.setStroke(dashed);

        if (orientation == JSplitPane.HORIZONTAL_SPLIT)
        {
            // The line starts 4 pixels past the start coordinate. With one-touch buttons it ends
            // oneTouchSize - 4 before the far edge; without them, the end is offset from the edge
            // by the start coordinate minus 4.
            g2d.drawLine(width, height + 4, width, r.height
                    - (splitPane.isOneTouchExpandable() ? oneTouchSize - 4
                            : height - 4));
        }
        else
        {
            g2d.drawLine(width + 4, height, r.width
                    - (splitPane.isOneTouchExpandable() ? oneTouchSize - 4
                            : width - 4),
                    height);
        }
        // restore the initial (default) rendering settings
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
        // Restoring the stroke keeps the dash pattern out of any later painting done with the same
        // graphics.
        g2d.setStroke(actualStroke);
    }

    @Override
    public void setDividerSize(final int newSize)
    {
        super.setDividerSize(newSize);
    }

    /**
     * Creates a one touch right button
     */
    @Override
    protected JButton createRightOneTouchButton()
    {
        // The right button points east on a horizontal split and south on a vertical one; the left
        // button below uses west and north.
        return createOneTouchButton(orientation == JSplitPane.HORIZONTAL_SPLIT ? SwingConstants.EAST : SwingConstants.SOUTH);
    }

    /**
     * Creates a one touch left button
     */
    @Override
    protected JButton createLeftOneTouchButton()
    {
        return createOneTouchButton(orientation == JSplitPane.HORIZONTAL_SPLIT ? SwingConstants.WEST : SwingConstants.NORTH);
    }

    /**
     * Creates a borderless one touch button for the given direction
     */
    private JButton createOneTouchButton(final int direction)
    {
        JButton b;

        // The button's minimum size is a square of oneTouchSize. It takes no focus on click and
        // paints no background or border, so only its own drawing shows over the divider.
        b = new OneTouchButton(this, direction);
        b.setMinimumSize(new Dimension(oneTouchSize, oneTouchSize));
        b.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        b.setFocusPainted(false);
        b.setRequestFocusEnabled(false);
        b.setOpaque(false);
        b.setBorder(null);
        return b;
    }

    /**
     * These package-level accessors give other classes in this package the inherited protected
     * fields and the UIManager settings without subclassing.
     */
    static JButton getLeftButton(final SplitDivider divider)
    {
        return divider.leftButton;
    }

    static JButton getRightButton(final SplitDivider divider)
    {
        return divider.rightButton;
    }

    static JSplitPane getSplitPane(final SplitDivider divider)
    {
        return divider.splitPane;
    }

    static int getOrientation(final SplitDivider divider)
    {
        return divider.orientation;
    }

    static int getOneTouchSize(final SplitDivider divider)
    {
        return divider.oneTouchSize;
    }

    static boolean isCenterOneTouch(final SplitDivider divider)
    {
        return divider.centerOneTouch;
    }

    static int getOneTouchOffset(final SplitDivider divider)
    {
        return divider.oneTouchOffset;
    }

    /**
     * Returns the same left button field as getLeftButton; the button, split pane and orientation
     * accessors below likewise return the same fields as their counterparts above.
     */
    static JButton leftButtonOf(final SplitDivider divider)
    {
        return divider.leftButton;
    }

    static JButton rightButtonOf(final SplitDivider divider)
    {
        return divider.rightButton;
    }

    static JButton leftButtonFor(final SplitDivider divider)
    {
        return divider.leftButton;
    }

    static JButton rightButtonFor(final SplitDivider divider)
    {
        return divider.rightButton;
    }

    static JButton fetchLeftButton(final SplitDivider divider)
    {
        return divider.leftButton;
    }

    static JButton fetchRightButton(final SplitDivider divider)
    {
        return divider.rightButton;
    }

    static JSplitPane splitPaneOf(final SplitDivider divider)
    {
        return divider.splitPane;
    }

    static JSplitPane splitPaneFor(final SplitDivider divider)
    {
        return divider.splitPane;
    }

    static JButton accessLeftButton(final SplitDivider divider)
    {
        return divider.leftButton;
    }

    static JButton currentLeftButton(final SplitDivider divider)
    {
        return divider.leftButton;
    }

    /**
     * Reads the inherited orientation field, the same value getOrientation returns.
     */
    static int orientationOf(final SplitDivider divider)
    {
        return divider.orientation;
    }
}
