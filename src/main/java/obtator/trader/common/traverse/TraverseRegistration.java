package obtator.trader.common.traverse;

import java.awt.Component;

/**
 * A traverser that is installed on its tree and uninstalled again.
 */
public class TraverseRegistration extends Traverser
{
    public TraverseRegistration(ComponentVisitor visitor, Component root, ComponentFilter filter)
    {
        super(visitor, root, filter);
    }

    public void install()
    {
        start();
    }

    public void uninstall()
    {
        stop();
    }
}
