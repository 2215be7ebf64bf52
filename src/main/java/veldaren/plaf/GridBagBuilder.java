package veldaren.plaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;

/**
 * Stacks components in rows of a GridBagLayout container, top to bottom. Rows fill the width
 * after the defaults; finish adds the space that keeps the rows at the top.
 */
public class GridBagBuilder
{
    /** Height of the gap row. */
    public static final int GAP = 5;

    /**
     * The constraints every row starts from.
     */
    public static class Defaults
    {
        final GridBagConstraints c;

        Defaults(GridBagConstraints c)
        {
            this.c = c;
        }

        public void setWeight(double weightx)
        {
            c.weightx = weightx;
        }

        public void setFill(int fill)
        {
            c.fill = fill;
        }

        public void setAnchor(int anchor)
        {
            c.anchor = anchor;
        }

        public void setInsets(Insets insets)
        {
            c.insets = insets;
        }
    }

    private final Container container;
    private final GridBagConstraints defaults;
    private int row;

    public GridBagBuilder(Container container)
    {
        this(container, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * Rows take the first of the given constraints as their defaults.
     */
    public GridBagBuilder(Container container, GridBagConstraints[] constraints)
    {
        this(container, constraints.length > 0 ? constraints[0] : new GridBagConstraints());
    }

    private GridBagBuilder(Container container, GridBagConstraints defaults)
    {
        this.container = container;
        this.defaults = (GridBagConstraints) defaults.clone();
        if (!(container.getLayout() instanceof GridBagLayout))
            container.setLayout(new GridBagLayout());
    }

    public static GridBagBuilder create(Container container, int anchor, int fill, Insets insets)
    {
        return new GridBagBuilder(container, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, anchor, fill, insets, 0, 0));
    }

    public Defaults getDefaults()
    {
        return new Defaults(defaults);
    }

    public Defaults getConstraints()
    {
        return getDefaults();
    }

    private void addRow(Component c, int fill, double weighty)
    {
        GridBagConstraints gc = (GridBagConstraints) defaults.clone();
        gc.gridx = 0;
        gc.gridy = row++;
        gc.gridwidth = GridBagConstraints.REMAINDER;
        if (fill >= 0)
            gc.fill = fill;
        gc.weighty = weighty;
        container.add(c, gc);
    }

    public void addRow(Component c)
    {
        addRow(c, -1, defaults.weighty);
    }

    public void add(Component c)
    {
        addRow(c);
    }

    /**
     * A row that takes the whole width.
     */
    public void addWide(Component c)
    {
        addRow(c, GridBagConstraints.HORIZONTAL, defaults.weighty);
    }

    public void addSection(Component c)
    {
        addWide(c);
    }

    /**
     * A row that takes the width and the height left over.
     */
    public void addFill(Component c)
    {
        addRow(c, GridBagConstraints.BOTH, 1.0);
    }

    public void addStretched(Component c)
    {
        addFill(c);
    }

    public void addGap()
    {
        addRow(Box.createVerticalStrut(GAP), GridBagConstraints.NONE, 0.0);
    }

    /**
     * Ends the rows with space that takes the height left over.
     */
    public void finish()
    {
        addRow(Box.createGlue(), GridBagConstraints.BOTH, 1.0);
    }
}
