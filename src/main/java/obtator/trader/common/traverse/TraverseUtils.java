package obtator.trader.common.traverse;

import java.awt.Component;
import java.awt.Container;

/**
 * Traversals of component trees and the filters they use.
 */
public class TraverseUtils
{
    /** Every component. */
    public static final ComponentFilter DEFAULT = new ComponentFilter();
    public static final ComponentFilter DEFAULT_MODE = DEFAULT;
    /** Table headers only. */
    public static final ComponentFilter TABLE_HEADER = TraverseMode.HEADER;

    /** A registration of the visitor on the components the filter accepts. */
    public static TraverseRegistration attach(ComponentFilter filter, ComponentVisitor visitor, Container root)
    {
        return new TraverseRegistration(visitor, root, filter);
    }

    /** The visitor attached to the whole tree, and kept attached as it grows. */
    public static Traverser attach(ComponentVisitor visitor, Component root)
    {
        Traverser traverser = new Traverser(visitor, root, DEFAULT);
        traverser.start();
        return traverser;
    }

    /** A traverser not started yet. */
    public static Traverser create(ComponentVisitor visitor, Component root)
    {
        return new Traverser(visitor, root, DEFAULT);
    }

    public static Traversal traverse(Visitor visitor, Component root)
    {
        return Traversal.of(visitor, root);
    }
}
