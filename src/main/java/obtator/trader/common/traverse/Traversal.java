package obtator.trader.common.traverse;

import java.awt.Component;
import java.awt.Container;

/**
 * A visit of the component tree below a root: run visits every component, parents before their
 * children.
 */
public class Traversal
{
    final Visitor visitor;
    final Component root;

    public Traversal(Visitor visitor, Component root)
    {
        this.visitor = visitor;
        this.root = root;
    }

    public static Traversal of(Visitor visitor, Component root)
    {
        return new Traversal(visitor, root);
    }

    public void run()
    {
        walkVisit(root);
    }

    private void walkVisit(Component c)
    {
        visitor.visit(c);
        if (c instanceof Container) {
            Component[] children = ((Container) c).getComponents();
            for (int i = 0; i < children.length; i++)
                walkVisit(children[i]);
        }
        visitor.leave(c);
    }
}
