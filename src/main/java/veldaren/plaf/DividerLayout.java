/*
 * Places a split divider's two one touch buttons as equal squares, one after the other along the
 * divider and centred across its thickness. layoutContainer reads the buttons, the split pane, the
 * orientation and the one touch settings through SplitDivider's static accessors, and sets the
 * button bounds itself. The add and remove hooks do nothing because the buttons are fetched from
 * the divider on each layout.
 */
package veldaren.plaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JButton;
import javax.swing.JSplitPane;

/**
 * Lays out a split divider's two one touch buttons, one after the other along the divider: at the
 * one touch offset from its start, or centred when the look and feel asks for it.
 */
class DividerLayout implements LayoutManager
{
    final SplitDivider divider;

    DividerLayout(SplitDivider divider, Object unused)
    {
        this.divider = divider;
    }

    public void layoutContainer(Container c)
    {
        JButton left = SplitDivider.getLeftButton(divider);
        JButton right = SplitDivider.getRightButton(divider);
        JSplitPane pane = SplitDivider.getSplitPane(divider);
        // Until the divider has both buttons and its pane, layout leaves any earlier bounds
        // unchanged.
        if (left == null || right == null || pane == null)
            return;
        if (!pane.isOneTouchExpandable())
        {
            // out of sight, as the basic divider does
            left.setBounds(-5, -5, 1, 1);
            right.setBounds(-5, -5, 1, 1);
            return;
        }
        boolean horizontal = SplitDivider.getOrientation(divider) == JSplitPane.HORIZONTAL_SPLIT;
        int thickness = horizontal ? divider.getWidth() : divider.getHeight();
        int length = horizontal ? divider.getHeight() : divider.getWidth();
        // Clamped so a square never exceeds the divider's thickness. For example, a one touch size
        // of 6 on a 4 pixel divider gives 4.
        int size = Math.min(SplitDivider.getOneTouchSize(divider), thickness);
        // Centres the squares across the thickness. For example, thickness 10 and size 6 give an
        // offset of 2.
        int across = (thickness - size) / 2;
        // When centred, the pair of squares, 2 * size long, sits in the middle. For example,
        // length 100 and size 6 give 44, so the buttons span 44 to 56.
        int along = SplitDivider.isCenterOneTouch(divider)
                ? (length - 2 * size) / 2
                : SplitDivider.getOneTouchOffset(divider);
        // A horizontal split has a vertical divider strip, so the buttons stack down the y axis.
        // Otherwise they run along x.
        if (horizontal)
        {
            left.setBounds(across, along, size, size);
            right.setBounds(across, along + size, size, size);
        }
        else
        {
            left.setBounds(along, across, size, size);
            right.setBounds(along + size, across, size, size);
        }
    }

    public Dimension minimumLayoutSize(Container c)
    {
        return new Dimension(0, 0);
    }

    public Dimension preferredLayoutSize(Container c)
    {
        // Square of the divider size, so either orientation gets its full thickness.
        int size = divider.getDividerSize();
        return new Dimension(size, size);
    }

    public void addLayoutComponent(String name, Component c)
    {
    }

    public void removeLayoutComponent(Component c)
    {
    }
}
