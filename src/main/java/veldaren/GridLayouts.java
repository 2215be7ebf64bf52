package veldaren;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.Spring;
import javax.swing.SpringLayout;

/** Grids of components. */
public class GridLayouts {
    /**
     * Lays the panel's components out in a grid of the given rows and columns, in the order they
     * were added: each column as wide as its widest component, each row as high as its highest,
     * starting at (initialX, initialY) with the given padding between cells.
     */
    public static void makeCompactGrid(JPanel panel, int rows, int cols, int initialX, int initialY, int xPad, int yPad) {
        SpringLayout layout = new SpringLayout();
        panel.setLayout(layout);
        Spring x = Spring.constant(initialX);
        for (int c = 0; c < cols; c++) {
            Spring width = Spring.constant(0);
            for (int r = 0; r < rows; r++)
                width = Spring.max(width, layout.getConstraints(cell(panel, r, c, cols)).getWidth());
            for (int r = 0; r < rows; r++) {
                SpringLayout.Constraints cons = layout.getConstraints(cell(panel, r, c, cols));
                cons.setX(x);
                cons.setWidth(width);
            }
            x = Spring.sum(x, Spring.sum(width, Spring.constant(xPad)));
        }
        Spring y = Spring.constant(initialY);
        for (int r = 0; r < rows; r++) {
            Spring height = Spring.constant(0);
            for (int c = 0; c < cols; c++)
                height = Spring.max(height, layout.getConstraints(cell(panel, r, c, cols)).getHeight());
            for (int c = 0; c < cols; c++) {
                SpringLayout.Constraints cons = layout.getConstraints(cell(panel, r, c, cols));
                cons.setY(y);
                cons.setHeight(height);
            }
            y = Spring.sum(y, Spring.sum(height, Spring.constant(yPad)));
        }
        SpringLayout.Constraints pcons = layout.getConstraints(panel);
        pcons.setConstraint(SpringLayout.SOUTH, y);
        pcons.setConstraint(SpringLayout.EAST, x);
    }

    private static Component cell(JPanel panel, int row, int col, int cols) {
        return panel.getComponent(row * cols + col);
    }
}
