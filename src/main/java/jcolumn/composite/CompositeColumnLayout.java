package jcolumn.composite;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JComponent;
import javax.swing.border.Border;

/** Layout manager for CompositeColumn.
 * <p>
 * Lays the labels out from left to right over the full height of the container.
 */
public class CompositeColumnLayout implements LayoutManager
{
    private static final Dimension DEFAULT_SIZE = new Dimension(100, 100);

    public static final CompositeColumnLayout INSTANCE = new CompositeColumnLayout();

    private CompositeColumnLayout()
    {
    }

    //
    // LayoutManager methods
    //

    /** Fills the entire container: labels whose hint is visible get their preferred width,
     * the others share the remaining width.
     */
    @Override
    public void layoutContainer(Container parent)
    {
        CompositeColumnLabel[] labels = toLabels(parent.getComponents());

        int startX = 0;
        // Width of each label whose hint is not visible is computed once and reused for every such
        // label.
        int width = computeLabelWidth(parent.getWidth(), labels);
        int startY = 0;
        int height = parent.getHeight();

        int startLabel = 0;

        if (parent instanceof javax.swing.JComponent)
        {
            javax.swing.JComponent
            component = (JComponent)parent;
            Border border = component.getBorder();
            if (border != null)
            {
                Insets insets = border.getBorderInsets(component);
                // All four insets are applied; the shared width is computed from the inner width.
                height -= insets.top + insets.bottom;
                width = computeLabelWidth(parent.getWidth() - insets.left - insets.right, labels);

                startY = insets.top;
                startX = insets.left;
            }
        }

        for (int i = startLabel; i < labels.length; i++)
        {
            CompositeColumnLabel label = labels[i];
            int labelWidth = width;

            // Labels whose hint is visible take their preferred width here, as the shared
            // width was computed from their preferred widths.
            if (label.uiHint().isVisible())
            {
                labelWidth = label.getPreferredSize().width;
            }

            label.setSize(labelWidth, height);
            label.setLocation(startX, startY);

            startX += labelWidth;
        }
    }

    /** Does nothing
     */
    @Override
    public void addLayoutComponent(String name, Component comp)
    {
    }

    /** Does nothing
     */
    @Override
    public void removeLayoutComponent(Component comp)
    {
    }

    /** Returns a fixed default size.
     */
    @Override
    public Dimension preferredLayoutSize(Container parent)
    {
        return DEFAULT_SIZE;
    }

    /** Returns a fixed default size.
     */
    @Override
    public Dimension minimumLayoutSize(Container parent)
    {
        return DEFAULT_SIZE;
    }

    //
    // local methods
    //

    /** Width of each label whose hint is not visible: the width left after the
     * preferred widths of the visible ones, split evenly.
     * Integer.MAX_VALUE if there are no such labels.
     */
    private int computeLabelWidth(int width, CompositeColumnLabel[] labels)
    {
        int hiddenCount = countHiddenLabels(labels);
        // Integer division drops the remainder, so the last few pixels can stay unused; e.g. 100
        // pixels left for 3 hidden labels gives 33 each, leaving 1. The result goes negative when
        // the visible labels are wider than the container.
        return hiddenCount == 0 ? Integer.MAX_VALUE : (width - sumVisibleWidths(labels)) / hiddenCount;
    }

    /** Returns the sum of the preferred widths of the labels whose hint is visible.
     */
    private static int sumVisibleWidths(CompositeColumnLabel[] labels)
    {
        int tot = 0;
        for (int i = 0; i < labels.length; i++)
        {
            if (!labels[i].uiHint().isVisible())
            {
                continue;
            }
            tot += labels[i].getPreferredSize().width;

        }
        return tot;
    }

    /** Number of labels whose hint is not visible; they share the remaining width.
     */
    private static int countHiddenLabels(CompositeColumnLabel[] labels)
    {
        int count = 0;
        for (int i = 0; i < labels.length; i++)
        {
            if (labels[i].uiHint().isVisible())
            {
                continue;
            }
            ++count;
        }
        return count;
    }

    private static CompositeColumnLabel[] toLabels(Component[] comps)
    {
        CompositeColumnLabel[] labels = new CompositeColumnLabel[comps.length];
        for (int i = 0; i < labels.length; i++)
        {
            // Throws ClassCastException if the container holds any other kind of component.
            labels[i] = (CompositeColumnLabel)comps[i];
        }
        return labels;
    }
}
