/*
 * Builds a one-column table whose only column is a TableActionColumn over the rows "IBM" and
 * "AAPL", sorts it ascending, and clicks the first shown cell. The action's perform records the
 * row object it receives; the test expects AAPL, which is model row 1 but view row 0 after
 * sorting.
 */
package jtable.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;
import javax.swing.table.TableRowSorter;

import org.junit.jupiter.api.Test;

/** A click on a cell of a sorted table acts on the row shown there, not on the model row at that index. */
class SortedRowClickTest {

    @Test
    void aClickOnASortedTableActsOnTheRowUnderTheMouse() throws Exception {
        // An array lets the anonymous action store a result the test reads after invokeAndWait
        // returns, which a local variable could not take from inside it.
        final Object[] clicked = new Object[1];
        SwingUtilities.invokeAndWait(() -> {
            TableAction action = new TableAction() {
                public String getName() { return "Act"; }
                public Component getPresentation() { return new JLabel("Act"); }
                public void render(Component component, Object row) { }
                public void perform(ColumnTableModel model, Object row, Object value) { clicked[0] = row; }
            };
            ColumnTableModel model = new ColumnTableModel(new IColumn[] { new TableActionColumn(action) }, Arrays.asList("IBM", "AAPL"));
            RowContext table = new RowContext(model, null);
            TableRowSorter sorter = new TableRowSorter(model);
            // Ascending order on column 0 puts AAPL before IBM, so view row 0 no longer matches
            // model row 0.
            sorter.setSortKeys(Arrays.asList(new RowSorter.SortKey(0, SortOrder.ASCENDING)));
            table.setRowSorter(sorter);
            // The rectangle of view row 0; the press and release land 2 pixels inside its corner
            // with no modifiers and a click count of 1.
            Rectangle cell = table.getCellRect(0, 0, true);
            for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
                table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), 0, cell.x + 2, cell.y + 2, 1, false));
        });
        assertEquals("AAPL", clicked[0]);
    }
}
