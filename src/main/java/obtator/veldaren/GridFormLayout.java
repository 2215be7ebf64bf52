/*
 * Sizes columns and rows from the children's preferred sizes, counting every child, visible or
 * not, and puts child i at row i / columns and column i % columns. preferredLayoutSize and
 * layoutContainer each recompute the widths and heights from the container's current children, so
 * nothing is kept between calls. The minimum size equals the preferred size, and the add and
 * remove callbacks do nothing because the children are always read from the container.
 */
package obtator.veldaren;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays out a form: the components fill rows of the given number of columns, in the order added.
 * Each column is as wide as its widest component and each row as high as its highest; with
 * fill width, the last column takes the width left over.
 */
public class GridFormLayout implements LayoutManager {
    private final int columns;
    private final int hgap;
    private final int vgap;
    /**
     * Set by setFillWidth and never cleared. It changes only layoutContainer, not the preferred
     * size.
     */
    private boolean fillWidth;

    public GridFormLayout(int columns, int hgap, int vgap) {
        // Keeps at least one column, so the divisions and modulo below never use zero.
        this.columns = Math.max(1, columns);
        this.hgap = hgap;
        this.vgap = vgap;
    }

    public void setFillWidth() {
        fillWidth = true;
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    private int[] columnWidths(Container parent) {
        int[] widths = new int[columns];
        Component[] c = parent.getComponents();
        for (int i = 0; i < c.length; i++)
            widths[i % columns] = Math.max(widths[i % columns], c[i].getPreferredSize().width);
        return widths;
    }

    private int[] rowHeights(Container parent) {
        Component[] c = parent.getComponents();
        // Ceiling division: 7 children in 3 columns give 3 rows, the last holding one child. No
        // children give an empty array.
        int[] heights = new int[(c.length + columns - 1) / columns];
        for (int i = 0; i < c.length; i++)
            heights[i / columns] = Math.max(heights[i / columns], c[i].getPreferredSize().height);
        return heights;
    }

    public Dimension preferredLayoutSize(Container parent) {
        int[] w = columnWidths(parent);
        int[] h = rowHeights(parent);
        // w.length is always at least 1. With widths 50, 80 and 20 and hgap 5, the width is 10 +
        // 150 = 160.
        int width = hgap * (w.length - 1);
        for (int i = 0; i < w.length; i++)
            width += w[i];
        // No rows means no gaps; otherwise there is one vgap between each pair of rows.
        int height = h.length == 0 ? 0 : vgap * (h.length - 1);
        for (int i = 0; i < h.length; i++)
            height += h[i];
        Insets in = parent.getInsets();
        return new Dimension(width + in.left + in.right, height + in.top + in.bottom);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent) {
        int[] w = columnWidths(parent);
        int[] h = rowHeights(parent);
        Insets in = parent.getInsets();
        if (fillWidth) {
            int used = hgap * (w.length - 1);
            for (int i = 0; i < w.length - 1; i++)
                used += w[i];
            // The last column grows to the width left after the other columns and gaps, but never
            // below its own widest child. For example, in a 300-wide parent with no insets, a
            // first column of 50 and hgap 5 leave 245 for a second column.
            w[w.length - 1] = Math.max(w[w.length - 1], parent.getWidth() - in.left - in.right - used);
        }
        Component[] c = parent.getComponents();
        int y = in.top;
        for (int row = 0; row < h.length; row++) {
            int x = in.left;
            for (int col = 0; col < columns; col++) {
                int i = row * columns + col;
                // A short last row places nothing in its empty cells but still advances x. Each
                // placed child is stretched to its column's width and its row's height.
                if (i < c.length)
                    c[i].setBounds(x, y, w[col], h[row]);
                x += w[col] + hgap;
            }
            y += h[row] + vgap;
        }
    }
}
