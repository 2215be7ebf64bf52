package obtator.veldaren;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays out rows of cells: the components fill rows of the given number of columns, in the order
 * added. Each column is as wide as its widest component and each row as high as its highest. With
 * fill width, the width left over goes to the columns by their weights (to the last column while
 * none has a weight), as GridFormLayout's fill width does.
 */
public class GridRowLayout implements LayoutManager {
    private final int columns;
    private final boolean fillWidth;
    private final int[] weights;

    public GridRowLayout(int columns, boolean fillWidth) {
        this.columns = Math.max(1, columns);
        this.fillWidth = fillWidth;
        this.weights = new int[this.columns];
    }

    /** The column's share of the width left over; 0 takes none. */
    public void setColumnWeight(int column, int weight) {
        weights[column] = Math.max(0, weight);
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
        int[] heights = new int[(c.length + columns - 1) / columns];
        for (int i = 0; i < c.length; i++)
            heights[i / columns] = Math.max(heights[i / columns], c[i].getPreferredSize().height);
        return heights;
    }

    public Dimension preferredLayoutSize(Container parent) {
        int width = 0;
        int[] w = columnWidths(parent);
        for (int i = 0; i < w.length; i++)
            width += w[i];
        int height = 0;
        int[] h = rowHeights(parent);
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
            int used = 0;
            int totalWeight = 0;
            for (int i = 0; i < columns; i++) {
                used += w[i];
                totalWeight += weights[i];
            }
            int extra = parent.getWidth() - in.left - in.right - used;
            if (extra > 0) {
                if (totalWeight == 0) {
                    w[columns - 1] += extra;
                } else {
                    int given = 0;
                    int last = -1;
                    for (int i = 0; i < columns; i++) {
                        if (weights[i] > 0) {
                            int share = extra * weights[i] / totalWeight;
                            w[i] += share;
                            given += share;
                            last = i;
                        }
                    }
                    // what the division leaves goes to the last weighted column
                    w[last] += extra - given;
                }
            }
        }
        Component[] c = parent.getComponents();
        int y = in.top;
        for (int row = 0; row < h.length; row++) {
            int x = in.left;
            for (int col = 0; col < columns; col++) {
                int i = row * columns + col;
                if (i < c.length)
                    c[i].setBounds(x, y, w[col], h[row]);
                x += w[col];
            }
            y += h[row];
        }
    }
}
