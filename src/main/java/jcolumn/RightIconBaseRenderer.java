package jcolumn;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import jclient.RowContext;

import jtable.basic.ColumnTableModel;
import jtable.basic.MultiTextRenderer;

import trader.common.IconKey;

/**
 * A multi-text renderer that shows an icon at the right edge of the cells whose rows ask for it.
 */
public class RightIconBaseRenderer extends MultiTextRenderer {
    private final IconKey m_icon;

    public RightIconBaseRenderer(IconKey icon) {
        m_icon = icon;
        setHorizontalTextPosition(SwingConstants.LEADING);
    }

    /**
     * Whether the cell of the row shows the icon.
     */
    protected boolean showIcon(ColumnTableModel model, RowContext row, int columnIndex) {
        return true;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        Icon icon = null;
        if (table.getModel() instanceof ColumnTableModel && value instanceof RowContext
                && showIcon((ColumnTableModel) table.getModel(), (RowContext) value, column)) {
            icon = m_icon == null ? null : m_icon.get();
        }
        if (c instanceof JLabel) {
            ((JLabel) c).setIcon(icon);
        }
        return c;
    }

    /**
     * Whether the mouse is over the icon of a row's cell: the icon's width at the cell's right edge.
     */
    public boolean inRenderIcon(ColumnTableModel model, Object row, MouseEvent e) {
        if (e == null || !(e.getSource() instanceof JTable) || !(row instanceof RowContext) || m_icon == null) {
            return false;
        }
        JTable table = (JTable) e.getSource();
        Point p = e.getPoint();
        int viewRow = table.rowAtPoint(p);
        int viewColumn = table.columnAtPoint(p);
        if (viewRow < 0 || viewColumn < 0 || !showIcon(model, (RowContext) row, table.convertColumnIndexToModel(viewColumn))) {
            return false;
        }
        Icon icon = m_icon.get();
        Rectangle cell = table.getCellRect(viewRow, viewColumn, false);
        int width = icon != null ? icon.getIconWidth() : 0;
        return p.x >= cell.x + cell.width - width;
    }
}
