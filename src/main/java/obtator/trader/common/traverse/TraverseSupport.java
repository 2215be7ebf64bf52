package obtator.trader.common.traverse;

import java.awt.Component;

/**
 * Moves the keyboard focus from a component: a positive destination to the next component, a
 * negative one to the previous, zero onto the component itself.
 */
public class TraverseSupport
{
    public static void traverse(Component c, int destination, Object hint)
    {
        if (destination > 0)
            c.transferFocus();
        else if (destination < 0)
            c.transferFocusBackward();
        else
            c.requestFocusInWindow();
    }
}
