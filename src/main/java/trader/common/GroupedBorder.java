/*
 * Draws a group outline around a component, with a title at the top left and the group's actions
 * as flat buttons held by the ComponentBorder superclass. The title is either text or a component.
 * The create methods pick between these and between plain items and actions. paintBorder fills the
 * top band, lets the superclass paint, then draws the title just right of the padding. paintFrame
 * draws the outline from origin, by default halfway down the title row.
 */
package trader.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * The border of a group of controls: an outline, an optional title at the left of the top edge
 * and the group's actions as small buttons at the right of it.
 */
public class GroupedBorder extends ComponentBorder {
    private final String title;
    private final Component titleComponent;
    /**
     * Sets the color of the outline and the top band. While it is null, the outline uses the
     * component's foreground, brightened, and no band is filled.
     */
    private Color color;
    /**
     * Null means the default start that paintFrame works out.
     */
    private Point origin;
    private boolean rounded = true;
    /**
     * New borders have rounded corners and a filled band.
     */
    private boolean filled = true;

    public GroupedBorder(String title, Component titleComponent, Component[] items, boolean framed, boolean compact) {
        super(items, framed, compact);
        this.title = title;
        this.titleComponent = titleComponent;
    }

    public static GroupedBorder create(Component[] items, boolean framed, boolean compact) {
        return new GroupedBorder(null, null, items, framed, compact);
    }

    public static GroupedBorder create(String title, Component[] items, boolean framed, boolean compact) {
        return new GroupedBorder(title, null, items, framed, compact);
    }

    public static GroupedBorder create(Action[] actions, boolean framed, boolean compact) {
        // Actions go in through addAction after construction, so null entries in the array are
        // skipped.
        GroupedBorder border = new GroupedBorder(null, null, null, framed, compact);
        border.addActions(actions);
        return border;
    }

    public static GroupedBorder create(Component title, Action[] actions, boolean framed, boolean compact) {
        // Here the title is a component, not text, so getBorderInsets reserves no font height for
        // it; its height enters through getRowHeight instead.
        GroupedBorder border = new GroupedBorder(null, title, null, framed, compact);
        border.addActions(actions);
        return border;
    }

    private void addActions(Action[] actions) {
        if (actions != null)
            for (int i = 0; i < actions.length; i++)
                addAction(actions[i]);
    }

    /** The action shows as a small button on the top edge; no action adds nothing. */
    public void addAction(Action action) {
        if (action == null)
            return;
        JButton button = new JButton(action);
        // With an icon, the button shows only the icon and carries the action's name as its
        // tooltip. Without one, it keeps the name as its text.
        if (action.getValue(Action.SMALL_ICON) != null) {
            button.setText(null);
            button.setToolTipText((String) action.getValue(Action.NAME));
        }
        // The small side margins, no border, no fill and no focus keep the button flat. Not
        // focusable means a click does not take keyboard focus away from the grouped controls.
        button.setMargin(new Insets(0, 1, 0, 1));
        button.setBorderPainted(false);
        button.setContentAreaFilled(false);
        button.setFocusable(false);
        addComponent(button);
    }

    public void clearActions() {
        // Goes through the superclass's component store, the same one that addAction and the item
        // constructors fill.
        clearComponents();
    }

    public void setColor(Color color) {
        this.color = color;
    }

    /** Where the outline starts, relative to the border's corner; by default the middle of the row. */
    public void setOrigin(Point origin) {
        // The point is copied, so later changes to the caller's Point do not move the outline.
        this.origin = origin == null ? null : new Point(origin);
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }

    /** A filled border paints the band of its top edge in the group's color. */
    public GroupedBorder setFilled(boolean filled) {
        this.filled = filled;
        return this;
    }

    public GroupedBorder setPadded(boolean padded) {
        super.setPadded(padded);
        return this;
    }

    /** Sizes the title component to its preferred size, ready for painting. */
    public void init() {
        if (titleComponent != null)
            titleComponent.setSize(titleComponent.getPreferredSize());
    }

    protected int getRowHeight() {
        int height = super.getRowHeight();
        // A taller title component raises the row height: a row of 18 with a title of preferred
        // height 24 gives 24.
        if (titleComponent != null)
            height = Math.max(height, titleComponent.getPreferredSize().height);
        return height;
    }

    public Insets getBorderInsets(Component c) {
        Insets insets = super.getBorderInsets(c);
        // Only a text title reserves font height in the top inset. With no font on the component,
        // the inset stays as the superclass gives it.
        if (title != null && c.getFont() != null)
            insets.top = Math.max(insets.top, c.getFontMetrics(c.getFont()).getHeight());
        return insets;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        int top = getBorderInsets(c).top;
        if (filled && color != null) {
            // Alpha 48 of 255 lets the background show through a band as wide as the border and as
            // tall as the top inset.
            g.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), 48));
            g.fillRect(x, y, width, top);
        }
        super.paintBorder(c, g, x, y, width, height);
        int left = x + getPadding() + 2;
        if (titleComponent != null) {
            // The title is resized on each paint, so one whose preferred size changed is still
            // drawn whole.
            init();
            // The new graphics are moved to the title's corner and clipped to its size. They are
            // disposed afterwards, leaving the caller's graphics untouched.
            Graphics tg = g.create(left, y, titleComponent.getWidth(), titleComponent.getHeight());
            titleComponent.paint(tg);
            tg.dispose();
        } else if (title != null) {
            FontMetrics fm = c.getFontMetrics(c.getFont());
            g.setColor(c.getForeground());
            g.setFont(c.getFont());
            // Putting the baseline at y plus the ascent places the top of the text on the border's
            // top edge.
            g.drawString(title, left, y + fm.getAscent());
        }
    }

    protected void paintFrame(Component c, Graphics g, int x, int y, int width, int height) {
        int ox = x + (origin != null ? origin.x : 0);
        // Without an origin, the outline starts at the left edge and halfway down the row: a row
        // of 20 starts it 10 pixels down.
        int oy = y + (origin != null ? origin.y : getRowHeight() / 2);
        g.setColor(color != null ? color : c.getForeground().brighter());
        // The sizes shrink by the offset and one more pixel, because drawRect covers w plus one
        // pixels. With height 100 and oy 10 below y, h is 89, so the bottom line falls on y + 99,
        // the last row of the border.
        int w = width - (ox - x) - 1;
        int h = height - (oy - y) - 1;
        if (rounded)
            g.drawRoundRect(ox, oy, w, h, 8, 8);
        else
            g.drawRect(ox, oy, w, h);
    }
}
