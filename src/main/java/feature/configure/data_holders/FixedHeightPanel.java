/*
 * JPanel whose maximum height is pinned to its minimum height while keeping the inherited maximum
 * width, so box layouts can stretch it sideways but never make it taller.
 */
package feature.configure.data_holders;

import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class FixedHeightPanel extends JPanel {

    public FixedHeightPanel () {}

    public FixedHeightPanel (final LayoutManager layout) {
        super (layout);
    }

    @Override
    public Dimension getMaximumSize () {
        final Dimension d = super.getMaximumSize ();
        final Dimension min = getMinimumSize ();
        return new Dimension (d.width, min.height);
    }

}
