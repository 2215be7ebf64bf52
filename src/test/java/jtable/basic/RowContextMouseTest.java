package jtable.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JTextField;
import javax.swing.table.JTableHeader;

import org.junit.jupiter.api.Test;

class RowContextMouseTest {

    /** A column whose cell handlers take a row, as the program's columns do. */
    static class RowColumn extends EditableColumn {
        final MiscCellEditor editor = new MiscCellEditor(new JTextField());
        int sortRequests;

        public String getHeaderText() {
            return "Symbol";
        }

        public void onMousePressed(ColumnTableModel model, Object row, MouseEvent e) {
            row.toString();
        }

        public void onMouseReleased(ColumnTableModel model, Object row, MouseEvent e) {
            row.toString();
        }

        public void handleSortRequest(RowContext context, MouseEvent e) {
            sortRequests++;
        }

        public javax.swing.table.TableCellEditor getEditor(ColumnTableModel model, Object row) {
            return editor;
        }

        public void onRenderCell(ColumnTableModel model, Object row, Component comp, boolean isSelected, boolean isFocused) {
        }

        public void onEditCell(ColumnTableModel model, Object row, Component render, boolean isSelected) {
        }

        public void onValueSet(ColumnTableModel model, Object row, Object value) {
        }
    }

    private static MouseEvent mouse(Component source, int id, Rectangle r) {
        return new MouseEvent(source, id, 0L, InputEvent.BUTTON1_DOWN_MASK, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1);
    }

    @Test
    void headerPressSortsOnReleaseAndCellsEditWithTheirColumnsEditor() {
        RowColumn column = new RowColumn();
        ColumnTableModel model = new ColumnTableModel(new IColumn[] { column }, Arrays.asList(new Object[] { "IBM" }));
        RowContext table = new RowContext(model, null);
        table.setSize(200, 100);
        JTableHeader header = table.getTableHeader();
        header.setSize(200, 20);
        Rectangle r = header.getHeaderRect(0);

        // A header press and release reach no cell handler (no row there) and ask the column to sort once.
        header.dispatchEvent(mouse(header, MouseEvent.MOUSE_PRESSED, r));
        header.dispatchEvent(mouse(header, MouseEvent.MOUSE_RELEASED, r));
        assertEquals(1, column.sortRequests);

        // The body's cell is edited with its column's editor.
        assertSame(column.editor, table.getCellEditor(0, 0));
    }
}
