/*
 * Walks the tree below the inherited root and hands each component the filter accepts to the
 * visitor's attachListener on the way in and detachListener on the way out. attach and detach make
 * one pass without listening. start and stop make the same pass with listen set, so each container
 * also gains or loses the shared additions listener, which repeats the pass on any subtree added
 * or removed later. The started flag, read and written under the object's lock, makes a repeated
 * start or stop do nothing.
 */
package obtator.trader.common.traverse;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

/**
 * A visitor over the tree below a root component. attach and detach hand
 * each accepted component to the visitor once; start attaches and keeps attaching components added
 * later, until stop detaches them all.
 */
public class Traverser extends Traversal
{
    /**
     * Never null: the constructor puts a plain ComponentFilter in place of a null one, so the
     * walks call accept without checking.
     */
    private final ComponentFilter filter;
    /**
     * True from start until stop. Both methods test it first, so a second start in a row adds no
     * second set of listeners.
     */
    private boolean started;

    /**
     * One listener object is shared by every container, so removeContainerListener in walkDetach
     * finds the same instance that walkAttach added.
     */
    private final ContainerListener additions = new ContainerListener() {
        public void componentAdded(ContainerEvent e) {
            // A newly added child's whole subtree is attached and listened to, just as start would
            // have done.
            walkAttach(e.getChild(), true);
        }

        public void componentRemoved(ContainerEvent e) {
            walkDetach(e.getChild(), true);
        }
    };

    public Traverser(Visitor visitor, Component root, ComponentFilter filter)
    {
        super(visitor, root);
        this.filter = filter != null ? filter : new ComponentFilter();
    }

    /**
     * Passes a null filter, which the constructor replaces. Nothing is attached until attach or
     * start is called.
     */
    public static Traverser traverse(Visitor visitor, Component root)
    {
        return new Traverser(visitor, root, null);
    }

    public void attach()
    {
        walkAttach(root, false);
    }

    public void detach()
    {
        walkDetach(root, false);
    }

    private void walkAttach(Component c, boolean listen)
    {
        // A Visitor that is not a ComponentVisitor gets no calls here. The walk still recurses, so
        // listeners are still added when listen is set.
        ComponentVisitor cv = visitor instanceof ComponentVisitor ? (ComponentVisitor) visitor : null;
        if (cv != null) {
            // accept is asked for each component on its own, so a rejected component's children
            // are still walked and may be accepted.
            if (filter.accept(root, c))
                cv.attachListener(c);
            else
                cv.skip(c);
        }
        if (c instanceof Container) {
            if (listen)
                ((Container) c).addContainerListener(additions);
            Component[] children = ((Container) c).getComponents();
            for (int i = 0; i < children.length; i++)
                walkAttach(children[i], listen);
        }
    }

    private void walkDetach(Component c, boolean listen)
    {
        // Unlike walkAttach, this walk makes no skip call for a rejected component.
        if (visitor instanceof ComponentVisitor && filter.accept(root, c))
            ((ComponentVisitor) visitor).detachListener(c);
        if (c instanceof Container) {
            if (listen)
                ((Container) c).removeContainerListener(additions);
            Component[] children = ((Container) c).getComponents();
            for (int i = 0; i < children.length; i++)
                walkDetach(children[i], listen);
        }
    }

    public synchronized void start()
    {
        if (!started) {
            started = true;
            walkAttach(root, true);
        }
    }

    public synchronized void stop()
    {
        if (started) {
            started = false;
            walkDetach(root, true);
        }
    }

    /** Attaches again to the tree as it is now. */
    public synchronized void refresh()
    {
        // stop comes first so the old listeners are removed before start adds them again. Without
        // it, start would return at once while already started.
        stop();
        start();
    }
}
