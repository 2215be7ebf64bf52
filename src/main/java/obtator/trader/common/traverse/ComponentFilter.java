package obtator.trader.common.traverse;

import java.awt.Component;

/**
 * Chooses the components of a tree that a traversal attaches to; this one takes all of them.
 */
public class ComponentFilter
{
    public boolean accept(Component root, Component c)
    {
        return true;
    }
}
