/*
 * Computes the size and places the children in separate walks over the children, each holding the
 * container's tree lock. Every cell shares one width, taken from the widest visible child, and
 * invisible children are skipped and take no cell. The minimum size uses the children's minimum
 * sizes, while layoutContainer always uses preferred sizes. The parent's actual width is never
 * read: only the column count decides where a row breaks.
 */
package obtator.veldaren;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays a container's visible components out in rows of a fixed number of cells, left to right,
 * with hgap between cells and vgap between rows. Each cell is as wide as the widest component's
 * preferred width; each row is as tall as its tallest component.
 */
public class WrapLayout implements LayoutManager {
    private final int columns;
    private final int hgap;
    private final int vgap;

    public WrapLayout(int columns, int hgap, int vgap) {
        // At least one column, so each row takes at least one visible child and layoutContainer's
        // outer loop always moves forward.
        this.columns = Math.max(1, columns);
        this.hgap = hgap;
        this.vgap = vgap;
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
        return layoutSize(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return layoutSize(parent, false);
    }

    private Dimension layoutSize(Container parent, boolean preferred) {
        synchronized (parent.getTreeLock()) {
            int cellWidth = 0;
            int height = 0;
            int rowHeight = 0;
            int rows = 0;
            int cell = 0;
            for (int i = 0; i < parent.getComponentCount(); i++) {
                Component c = parent.getComponent(i);
                if (!c.isVisible()) {
                    continue;
                }
                Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
                cellWidth = Math.max(cellWidth, d.width);
                rowHeight = Math.max(rowHeight, d.height);
                // A full row adds its height and resets the counters. For example, with 3 columns,
                // 7 visible children close two rows here and leave cell at 1.
                if (++cell == columns) {
                    height += rowHeight;
                    rows++;
                    rowHeight = 0;
                    cell = 0;
                }
            }
            // A partly filled last row still counts, with its own height.
            if (cell > 0) {
                height += rowHeight;
                rows++;
            }
            // Once any row is full, the width spans all columns; a single short row spans only its
            // own cells. For example, in 3 columns, 7 children give 3 cells, 3 children fill one
            // row and give 3, and 2 children give 2.
            int used = rows > 1 || (rows == 1 && cell == 0) ? columns : cell;
            Insets in = parent.getInsets();
            // One cell width is used for every column. For example, 3 cells 40 wide with hgap 5
            // give 130.
            int width = used * cellWidth + Math.max(0, used - 1) * hgap;
            height += Math.max(0, rows - 1) * vgap;
            return new Dimension(width + in.left + in.right, height + in.top + in.bottom);
        }
    }

    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets in = parent.getInsets();
            int cellWidth = 0;
            // The shared cell width comes from the visible children's preferred widths, matching
            // what preferredLayoutSize uses.
            for (int i = 0; i < parent.getComponentCount(); i++) {
                Component c = parent.getComponent(i);
                if (c.isVisible()) {
                    cellWidth = Math.max(cellWidth, c.getPreferredSize().width);
                }
            }

            int y = in.top;
            int start = 0;
            while (start < parent.getComponentCount()) {
                // one row: the next 'columns' visible components
                int end = start;
                int cell = 0;
                int rowHeight = 0;
                // Scans forward until columns visible children are taken, stepping over invisible
                // ones, so end lands just past the row's last visible child.
                while (end < parent.getComponentCount() && cell < columns) {
                    Component c = parent.getComponent(end++);
                    if (c.isVisible()) {
                        rowHeight = Math.max(rowHeight, c.getPreferredSize().height);
                        cell++;
                    }
                }
                int x = in.left;
                for (int i = start; i < end; i++) {
                    Component c = parent.getComponent(i);
                    if (c.isVisible()) {
                        // Each visible child is stretched to the shared cell width and its row's
                        // height. Invisible children keep their bounds and use no space.
                        c.setBounds(x, y, cellWidth, rowHeight);
                        x += cellWidth + hgap;
                    }
                }
                // Rows stack downward with vgap added after each one.
                y += rowHeight + vgap;
                // Invisible children at the end of the list fall into the last row's range, are
                // passed over, and still let the loop end.
                start = end;
            }
        }
    }
}
