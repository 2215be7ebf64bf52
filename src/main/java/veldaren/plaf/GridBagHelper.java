package veldaren.plaf;

import java.awt.Container;

/**
 * Stacks components in rows, as GridBagBuilder does.
 */
public class GridBagHelper extends GridBagBuilder
{
    public GridBagHelper(Container container)
    {
        super(container);
    }
}
