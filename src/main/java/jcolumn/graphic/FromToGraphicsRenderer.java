package jcolumn.graphic;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jtable.basic.ColumnTableModel;

/**
 * A cell renderer that draws a graphic from one point to another. The column hands the point of
 * each cell to the renderer before it paints, through the table's model; the renderer takes the
 * table's colours, which the column may change.
 */
public class FromToGraphicsRenderer extends JComponent implements TableCellRenderer {
    public static boolean flag;

    private GraphPoint m_data;

    public void data(GraphPoint data) {
        m_data = data;
    }

    public GraphPoint data() {
        return m_data;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        setFont(table.getFont());
        setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        ((ColumnTableModel) table.getModel()).renderCell(table, this, row, table.convertColumnIndexToModel(column), isSelected, hasFocus);
        return this;
    }

    /**
     * Fills the cell with its background colour.
     */
    protected void fillBackground(Graphics g, int width, int height) {
        g.setColor(getBackground());
        g.fillRect(0, 0, width, height);
    }

    /**
     * A cell without a point shows only its background.
     */
    protected void paintComponent(Graphics g) {
        fillBackground(g, getWidth(), getHeight());
    }
}
