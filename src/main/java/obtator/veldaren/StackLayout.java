/*
 * Measures with the children's preferred sizes for the preferred size and their minimum sizes for
 * the minimum size, skipping invisible children, and turns widths and heights into lengths along
 * and across the axis so that one code path serves both axes. layoutContainer places children one
 * after another from the margin. Each gets its preferred length plus an equal share of any
 * leftover room if its maximum length exceeds its preferred one. When room is short, nothing is
 * shared out and children keep their preferred lengths.
 */
package obtator.veldaren;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stacks the visible children along one axis (0: left to right, 1: top to bottom) with a gap
 * between them and a margin around them. Each child gets its preferred length and the full breadth;
 * the room left over is shared by the children that may grow (maximum length above preferred, as
 * glue).
 */
public class StackLayout implements LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * along and across treat any value other than VERTICAL as horizontal.
     */
    private final int axis;
    private final int gap;
    private final int margin;

    public StackLayout(int axis, int gap, int margin) {
        this.axis = axis;
        this.gap = gap;
        this.margin = margin;
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    /**
     * The length along the stacking axis: height when vertical, width otherwise.
     */
    private int along(Dimension d) {
        return axis == VERTICAL ? d.height : d.width;
    }

    private int across(Dimension d) {
        return axis == VERTICAL ? d.width : d.height;
    }

    private Dimension size(Container parent, boolean preferred) {
        int length = 0;
        int breadth = 0;
        int count = 0;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponent(i);
            if (!c.isVisible()) continue;
            Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
            length += along(d);
            breadth = Math.max(breadth, across(d));
            count++;
        }
        // Adds count - 1 gaps, clamped so an empty container gets none, plus a margin at each end.
        // For example, three children 20 long with gap 4 and margin 2 give 60 + 8 + 4 = 72.
        length += Math.max(0, count - 1) * gap + 2 * margin;
        breadth += 2 * margin;
        Insets in = parent.getInsets();
        // Turns length and breadth back into width and height to suit the axis, then adds the
        // insets.
        return axis == VERTICAL
                ? new Dimension(breadth + in.left + in.right, length + in.top + in.bottom)
                : new Dimension(length + in.left + in.right, breadth + in.top + in.bottom);
    }

    public Dimension preferredLayoutSize(Container parent) {
        return size(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return size(parent, false);
    }

    public void layoutContainer(Container parent) {
        Insets in = parent.getInsets();
        // The room inside the insets and margins. breadth is the size every child gets across the
        // axis, whatever its own preferred size.
        int width = parent.getWidth() - in.left - in.right - 2 * margin;
        int height = parent.getHeight() - in.top - in.bottom - 2 * margin;
        int available = axis == VERTICAL ? height : width;
        int breadth = axis == VERTICAL ? width : height;
        int used = 0;
        int growing = 0;
        int count = 0;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponent(i);
            if (!c.isVisible()) continue;
            used += along(c.getPreferredSize());
            // A child may grow when its maximum length exceeds its preferred one. growing counts
            // how many shares the leftover room is split into.
            if (along(c.getMaximumSize()) > along(c.getPreferredSize())) growing++;
            count++;
        }
        used += Math.max(0, count - 1) * gap;
        // Clamped so a container smaller than the preferred length hands out no negative room.
        int extra = Math.max(0, available - used);
        int pos = margin;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponent(i);
            if (!c.isVisible()) continue;
            int length = along(c.getPreferredSize());
            if (growing > 0 && along(c.getMaximumSize()) > length) {
                // Dividing what is left by the growers still waiting spreads the remainder. For
                // example, 10 pixels over 3 growers give 3, 3 and 4, and the growing > 0 test
                // keeps the divisor above zero.
                int share = extra / growing;
                extra -= share;
                growing--;
                length += share;
            }
            if (axis == VERTICAL) {
                c.setBounds(in.left + margin, in.top + pos, breadth, length);
            } else {
                c.setBounds(in.left + pos, in.top + margin, length, breadth);
            }
            // Every child is followed by one gap before the next child starts.
            pos += length + gap;
        }
    }
}
