package feature.optionhedger;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

import jtable.basic.ColumnTableModel;
import jtable.basic.NonEditableColumn;
import jtable.basic.RowContext;

/**
 * Column of the option hedger tables (write and rollover): its header, alignment, colours and
 * width, and the value it reads from a row. K is the table model and V the row type; the table's
 * calls are handed on to the typed forms that the columns override.
 */
@SuppressWarnings("unchecked")
public abstract class OptionColumnBase<K, V> extends NonEditableColumn {
    private final String id;
    private final int alignment;
    private final Color foreground;
    private final Color background;
    private final int width;

    public OptionColumnBase(String id, int alignment, Color foreground, Color background, int width) {
        this.id = id;
        this.alignment = alignment;
        this.foreground = foreground;
        this.background = background;
        this.width = width;
    }

    /** The value the column shows for a row. */
    public abstract Object getValue(V row);

    public String getHeaderText() {
        return id;
    }

    /** The column's width; the column list sizes each table column by it. */
    public int getRowHeight() {
        return width;
    }

    public javax.swing.table.TableCellRenderer getRenderer(ColumnTableModel model) {
        return getRenderer((K) model);
    }

    public javax.swing.table.TableCellRenderer getRenderer(K model) {
        return super.getRenderer((ColumnTableModel) model);
    }

    public void onRenderCell(ColumnTableModel model, Object row, Component comp, boolean isSelected, boolean isFocused) {
        renderCell((K) model, (V) row, comp, isSelected, isFocused);
    }

    /** Shows the row's value with the column's alignment, and its colours where it has them. */
    public void renderCell(K model, V row, Component comp, boolean isSelected, boolean isFocused) {
        if (comp instanceof JLabel) {
            Object value = getValue(row);
            ((JLabel) comp).setText(value == null ? "" : value.toString());
            ((JLabel) comp).setHorizontalAlignment(alignment);
        }
        if (foreground != null) {
            comp.setForeground(foreground);
        }
        if (background != null && !isSelected) {
            comp.setBackground(background);
        }
    }

    public void onMouseClicked(ColumnTableModel model, Object row, MouseEvent e) {
        toggleRow((K) model, (V) row, e);
    }

    /** A click on a row's cell; only the check-box columns act on it. */
    public void toggleRow(K model, V row, MouseEvent e) {
    }

    public void handleSortRequest(RowContext context, MouseEvent e) {
        onHeaderClicked(context, e);
    }

    /** A click on the column's header: sorts as any column does, unless the column acts on it. */
    public void onHeaderClicked(RowContext context, MouseEvent e) {
        super.handleSortRequest(context, e);
    }
}
