/*
 * A LayoutManager that keeps no state per component: every pass reads the parent's visible
 * children directly, so adding and removing components needs no bookkeeping. layoutContainer calls
 * preferredLayoutSize to find how far the parent's space is above or below the preferred line. It
 * then hands that difference out by weight, so a smaller parent shrinks its components.
 */
package scanner;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays a panel's components out in a line (axis 0 across, 1 down), a gap between them, each as
 * long as it prefers; the room left over is shared by their weights (the last weight given serves
 * the components after it), and each takes the panel's full breadth.
 */
public class ScannerController implements LayoutManager
{
    private final Container target;
    private final int axis;
    private int gap;
    private int[] weights = new int[] { 1 };

    public ScannerController(Container target, int axis)
    {
        this.target = target;
        this.axis = axis;
    }

    public void setGap(int gap)
    {
        this.gap = gap;
    }

    public void setWeights(int[] weights)
    {
        this.weights = weights;
    }

    private int weightOf(int index)
    {
        // Indexes past the array's end reuse its last weight, so weights {2, 1} give 2, 1, 1, 1.
        // An empty array gives every component weight 0, which leaves each at its preferred
        // length.
        return weights.length == 0 ? 0 : weights[Math.min(index, weights.length - 1)];
    }

    private int length(Dimension d)
    {
        return axis == 0 ? d.width : d.height;
    }

    private int breadth(Dimension d)
    {
        return axis == 0 ? d.height : d.width;
    }

    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        int length = 0;
        int breadth = 0;
        int count = 0;
        for (int i = 0; i < parent.getComponentCount(); i++)
        {
            Component c = parent.getComponent(i);
            if (c.isVisible())
            {
                length += length(c.getPreferredSize());
                breadth = Math.max(breadth, breadth(c.getPreferredSize()));
                count++;
            }
        }
        // Gaps fall only between visible components: three get two gaps, while one or none get
        // none.
        length += Math.max(0, count - 1) * gap;
        Insets in = parent.getInsets();
        return axis == 0 ? new Dimension(length + in.left + in.right, breadth + in.top + in.bottom)
            : new Dimension(breadth + in.left + in.right, length + in.top + in.bottom);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent)
    {
        Insets in = parent.getInsets();
        Dimension size = parent.getSize();
        int room = axis == 0 ? size.width - in.left - in.right : size.height - in.top - in.bottom;
        int breadth = axis == 0 ? size.height - in.top - in.bottom : size.width - in.left - in.right;
        // preferredLayoutSize includes the insets, so they are added back here to cancel out.
        // Example: width 300, insets 5 and 5, and a preferred line of 200 plus 10 for insets give
        // 290 - 210 + 10 = 80 extra.
        int extra = room - length(preferredLayoutSize(parent)) + (axis == 0 ? in.left + in.right : in.top + in.bottom);
        int totalWeight = 0;
        int visible = 0;
        for (int i = 0; i < parent.getComponentCount(); i++)
        {
            if (parent.getComponent(i).isVisible())
            {
                // Weights go by position among visible components, not by child index, as in the
                // loop below.
                totalWeight += weightOf(visible++);
            }
        }
        int position = axis == 0 ? in.left : in.top;
        visible = 0;
        for (int i = 0; i < parent.getComponentCount(); i++)
        {
            Component c = parent.getComponent(i);
            if (!c.isVisible())
            {
                continue;
            }
            // Integer division can leave some extra unused: 80 over weights 1, 1, 1 gives 26 each,
            // and 2 pixels stay unused.
            int length = length(c.getPreferredSize()) + (totalWeight == 0 ? 0 : extra * weightOf(visible++) / totalWeight);
            // A negative extra, when the parent is too small, could push a length below zero; it
            // stops at zero.
            length = Math.max(0, length);
            if (axis == 0)
            {
                c.setBounds(position, in.top, length, breadth);
            }
            else
            {
                c.setBounds(in.left, position, breadth, length);
            }
            position += length + gap;
        }
    }
}
