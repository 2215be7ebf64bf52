package obtator.trader.common.traverse;

import java.awt.Component;

/**
 * A filter by depth in the tree.
 */
public class TraverseLevel extends ComponentFilter
{
    /** The root and all below it. */
    public static final TraverseLevel ROOT = new TraverseLevel(Integer.MAX_VALUE);
    /** The root and its direct children. */
    public static final TraverseLevel PANEL = new TraverseLevel(1);

    private final int depth;

    private TraverseLevel(int depth)
    {
        this.depth = depth;
    }

    public boolean accept(Component root, Component c)
    {
        int level = 0;
        for (Component p = c; p != null && p != root; p = p.getParent())
            level++;
        return level <= depth;
    }
}
