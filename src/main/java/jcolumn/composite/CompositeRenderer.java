package jcolumn.composite;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;

import jclient.RowContext;

import jcolumn.Column;

import jtable.basic.ColumnTableModel;

/**
 * The cell of a composite column: a panel that the column fills with the labels that apply to the
 * row, laid out side by side.
 */
public class CompositeRenderer extends JPanel implements TableCellRenderer {
    public static final CompositeRenderer INSTANCE = new CompositeRenderer();

    public CompositeRenderer() {
        super(CompositeColumnLayout.INSTANCE);
        setOpaque(true);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        return this;
    }

    /**
     * The number of labels in the cell that act on a click.
     */
    public int getExecuteComponentCount(RowContext row, ColumnTableModel model) {
        int count = 0;
        for (int i = 0; i < getComponentCount(); i++) {
            if (isExecutable(getComponent(i))) {
                count++;
            }
        }
        return count;
    }

    /**
     * The label at the index among the labels that act on a click; null when there is none.
     */
    public Component getExecuteComponentAt(int index, RowContext row, ColumnTableModel model) {
        int count = 0;
        for (int i = 0; i < getComponentCount(); i++) {
            Component c = getComponent(i);
            if (isExecutable(c) && count++ == index) {
                return c;
            }
        }
        return null;
    }

    private static boolean isExecutable(Component c) {
        return c instanceof CompositeColumnLabel && ((CompositeColumnLabel) c).uiHint() == UiHint.ACTION;
    }

    /**
     * The column of the label under the event's point, the renderer being laid out over the cell;
     * null when no label is there.
     */
    public Column getColumnAt(MouseEvent e) {
        Point p = e.getComponent() == null ? e.getPoint() : SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), this);
        Component c = getComponentAt(p);
        return c instanceof CompositeColumnLabel ? ((CompositeColumnLabel) c).column() : null;
    }
}
