package obtator.trader.common.traverse;

import java.awt.Component;

import javax.swing.table.JTableHeader;

/**
 * A filter by kind of component.
 */
public class TraverseMode extends ComponentFilter
{
    /** Table headers only. */
    public static final TraverseMode HEADER = new TraverseMode();

    public boolean accept(Component root, Component c)
    {
        return c instanceof JTableHeader;
    }
}
