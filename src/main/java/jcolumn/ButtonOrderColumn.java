package jcolumn;

import java.awt.event.MouseEvent;

import jclient.RowContext;

import jtable.basic.ColumnTableModel;
import jtable.basic.PressableColumn;
import jtable.basic.PressableTable;

/**
 *
 * Allows rendering of button effects
 */
public class ButtonOrderColumn extends NonEditableOrderColumn implements PressableColumn {

    protected transient boolean pressed = false;
    protected transient Object pressedObject;

    public ButtonOrderColumn(int id, MenuEntry columnType) {
        this(id, id, columnType);
    }

    public ButtonOrderColumn(int id, int key, MenuEntry ct) {
        super(id, key, ct);
    }

    /**
     * The table and event are ignored. One pressed state is kept for the whole column, so pressing
     * one row replaces the previous one.
     */
    public void setPressedState(PressableTable _table, boolean _pressed, Object _clientProperty, MouseEvent e) {
        pressed = _pressed;
        pressedObject = _clientProperty;
    }

    public boolean isPressedIn(Object clientProperty) {
        // Requires the pressed flag and the very same object (identity, not equals).
        return pressed && pressedObject == clientProperty;
    }

    public boolean isPressedOn(Object clientProperty, MouseEvent e) {
        // Ignores the pressed flag; only object identity matters.
        return pressedObject == clientProperty;
    }

    /**
     * A cell takes an editor when the column allows it for the table and the row's cell is enabled.
     */
    @Override
    public boolean isEditable(ColumnTableModel model, Object row) {
        if (!isEditableCell(model)) {
            return false;
        }
        return !(row instanceof RowContext) || isCellEnabled((RowContext) row, model);
    }

    /** Whether the column's cells are edited in the table: when the column has a cell editor. */
    public boolean isEditableCell(ColumnTableModel model) {
        return super.isEditable(model, null);
    }

    /** Whether the row's button cell is enabled; every row's is unless a column says otherwise. */
    public boolean isCellEnabled(RowContext row, ColumnTableModel model) {
        return true;
    }
}
