package jcolumn;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.table.TableCellEditor;

import jclient.Order;
import jclient.RowContext;

import jcolumn.model.OrderAccessor;

import jtable.basic.ColumnTableModel;

import jtable.jtsrow.JtsRow;
import jtable.jtsrow.TableRow;

import jutils.StringUtils;

/**
 * A column of an order row. It reads the row's order, and an edit that fails is reported on the
 * row as an error message, which the cell's tooltip shows until the next edit.
 */
public class OrderColumn extends Column implements OrderAccessor {
    private transient RowContext m_messageRow;
    private transient String m_message;
    private transient OrderAccessor m_accessor;

    public OrderColumn(int id, MenuEntry entry) {
        this(id, id, entry);
    }

    public OrderColumn(int id, int key, MenuEntry entry) {
        super(id, key, entry);
    }

    public OrderColumn(int id, UbCollection entries) {
        this(id, id, entries);
    }

    public OrderColumn(int id, int key, UbCollection entries) {
        super(id, key, entries);
    }

    public Order getOrder(RowContext row) {
        if (m_accessor != null) {
            return m_accessor.getOrder(row);
        }
        return row == null ? null : row.getContract();
    }

    /**
     * Reads the rows' orders through another accessor, such as the model of the table that shows
     * the column.
     */
    public void setOrderAccessor(OrderAccessor accessor) {
        m_accessor = accessor;
    }

    /**
     * Reports a message about the named field of the row's order.
     */
    public void writeField(RowContext row, String val, String fieldName) {
        setField(row, val == null || fieldName == null ? val : fieldName + ": " + val);
    }

    /**
     * Sets the row's message; null clears it. A message is shown to the user.
     */
    public void setField(RowContext row, String val) {
        m_messageRow = val == null ? null : row;
        m_message = val;
        if (val != null) {
            StringUtils.showError(val);
        }
    }

    public void refreshComponent(Component component) {
        applyDefaultColors(component);
        component.repaint();
    }

    public Component getEditorComponent(ColumnTableModel source, Object row) {
        TableCellEditor editor = getEditor(source, row);
        return editor instanceof DefaultCellEditor ? ((DefaultCellEditor) editor).getComponent() : null;
    }

    @Override
    public String getTooltip(ColumnTableModel model, Object row, MouseEvent e) {
        if (m_message != null && row == m_messageRow) {
            return m_message;
        }
        return super.getTooltip(model, row, e);
    }

    /**
     * Whether the user can edit the column's cells at all.
     */
    public boolean isEditableColumn() {
        return m_cellEditor != null;
    }

    /**
     * Whether the row is shown brightened as a standard row; plain order columns do not brighten.
     */
    public boolean isStdBrightened(JtsRow row) {
        return false;
    }

    /**
     * The ids of the columns that change with this column's value; none for plain order columns.
     */
    public int[] getLinkedColumnIds() {
        return new int[0];
    }

    /**
     * Whether the column applies to the row: a row with an order.
     */
    public boolean isApplicable(TableRow row) {
        return getOrder(row) != null;
    }

    /**
     * Whether an edited value is taken for the row: it is valid and differs from the row's value.
     */
    public boolean acceptsValue(Object value, RowContext row) {
        return isValidValue(value, row) && isValueChanged(value, row);
    }

    /**
     * Whether the value is one the column can take: it has text.
     */
    public boolean isValidValue(Object value, RowContext row) {
        String text = getEditedText(value);
        return text != null && text.length() > 0;
    }

    /**
     * Whether an edited value differs from the row's current value, both taken as trimmed text.
     */
    public boolean isValueChanged(Object value, RowContext row) {
        return !StringUtils.isEqual(getEditedText(value), getEditedText(getValue(row)));
    }

    /**
     * The typed text as the column reads it: trimmed, and empty for none.
     */
    protected String normalizeInput(String text) {
        return text == null ? "" : text.trim();
    }
}
