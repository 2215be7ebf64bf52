package jcolumn.unit;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import jtable.basic.ColumnTableModel;

/**
 * The cell editor of prices with units. The column sets the editor up for the row (onEditCell);
 * its value is the edited PriceSpec. Enter ends the edit.
 */
public class PriceUnitCell extends AbstractCellEditor implements TableCellEditor {
    public static final TableCellEditor EDITOR = new PriceUnitCell();

    private final PriceUnitEditor editor = new PriceUnitEditor();

    private PriceUnitCell() {
        editor.getField().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                stopCellEditing();
            }
        });
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        if (table.getModel() instanceof ColumnTableModel) {
            ((ColumnTableModel) table.getModel()).prepareEditor(editor, row, table.convertColumnIndexToModel(column), isSelected);
        }
        return editor;
    }

    public Object getCellEditorValue() {
        return editor.getValue();
    }
}
