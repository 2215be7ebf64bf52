package veldaren;

import java.awt.FlowLayout;
import java.awt.LayoutManager;

/** A row of components from the left, with the given gap between them. */
public class RowPanel extends LinePanel {
    public RowPanel() {
    }

    public RowPanel(int gap) {
        setLayout(new FlowLayout(FlowLayout.LEFT, gap, gap));
    }

    public RowPanel(Object[] items) {
        super(items);
    }

    public RowPanel(LayoutManager layout) {
        setLayout(layout);
    }
}
