/*
 * Builds small Layouts from anonymous Column subclasses, opens a SectionLayout editor on each, and
 * drives the editor's JTable and move buttons directly. The first test checks three things: edits
 * stay in the editor until onOk, cancel discards them, and removeColumn notifies the layout's
 * observers only for a column the layout holds. The second test checks that order columns appear
 * as rows after the ticker columns and are written back to their own list.
 */
package feature.configure.data_holders.layout;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.Layout;

/**
 * The header layout editor of the option hedger windows and the layout pages: edits stay in the
 * editor until OK, and cancel drops them; the layout's column delete tells its observers; order
 * columns are edited beside the ticker columns.
 */
class SectionLayoutTest {
    /**
     * Builds a layout whose ticker columns have the given ids, in the given order. Each Column is
     * an empty anonymous subclass, with the id passed twice and a null third argument.
     */
    private static Layout layout(int... ids) {
        Layout layout = new Layout("test");
        for (int id : ids) {
            layout.getTickerColumns().add(new Column(id, id, (Object) null) {
            });
        }
        return layout;
    }

    /**
     * Searches depth-first for the first component of the given type. When text is non-null, the
     * component's button text must also match; the cast to JButton means a text search only suits
     * button types.
     */
    private static <T> T find(Container parent, Class<T> type, String text) {
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(((JButton) c).getText()))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    void editsReachTheLayoutOnlyOnOk() {
        Layout layout = layout(1, 2, 3);
        // Counts the layout's observer notifications. It is an array so the anonymous Observer can
        // increment it.
        int[] changes = new int[1];
        layout.addLayoutObserver(new Observer() {
            public void update(Observable o, Object arg) {
                changes[0]++;
            }
        });
        SectionLayout editor = new SectionLayout(layout);
        editor.load();
        JTable table = find(editor, JTable.class, null);
        // Column 0 of the table holds the shown flag, and row 2 is the column with id 3, which is
        // unticked here. Selecting row 0 and pressing Move_Down then moves id 1 below id 2.
        table.setValueAt(Boolean.FALSE, 2, 0);
        table.getSelectionModel().setSelectionInterval(0, 0);
        find(editor, JButton.class, "Move_Down").doClick();

        // After cancel the layout must still read 1, 2, 3, with id 3 shown and no notification
        // fired.
        editor.cancel();
        assertArrayEquals(new int[] {1, 2, 3}, layout.getTickerColumns().getIds());
        assertTrue(layout.getTickerColumns().getColumn(2).shown());
        assertEquals(0, changes[0]);

        table.setValueAt(Boolean.FALSE, 2, 0);
        table.getSelectionModel().setSelectionInterval(0, 0);
        find(editor, JButton.class, "Move_Down").doClick();
        // onOk applies both edits at once. The order becomes 2, 1, 3, the column at index 2 (id 3)
        // is hidden, and observers hear exactly one change.
        editor.onOk();
        Columns columns = layout.getTickerColumns();
        assertArrayEquals(new int[] {2, 1, 3}, columns.getIds());
        assertFalse(columns.getColumn(2).shown());
        assertEquals(1, changes[0]);

        // Removing the column at index 0 (id 2) leaves 1, 3 and counts one more change. Removing a
        // column with id 7, which the layout does not hold, leaves the count at 2.
        layout.removeColumn(columns.getColumn(0));
        assertArrayEquals(new int[] {1, 3}, layout.getTickerColumns().getIds());
        assertEquals(2, changes[0]);
        layout.removeColumn(new Column(7, 7, (Object) null) {
        });
        assertEquals(2, changes[0]);
    }

    @Test
    void orderColumnsAreListedAfterTheTickerColumnsAndEditedInTheirOwnList() {
        Layout layout = layout(1, 2);
        layout.getOrderColumns().add(new Column(3000, 3000, (Object) null) {
        });
        layout.getOrderColumns().add(new Column(3010, 3010, (Object) null) {
        });
        SectionLayout editor = new SectionLayout(layout);
        editor.load();
        JTable table = find(editor, JTable.class, null);
        // Two ticker columns and two order columns give four rows, ticker columns first. Row 3 is
        // order column 3010: it is unticked and moved up, so after OK the order list reads 3010,
        // 3000 with 3010 hidden.
        assertEquals(4, table.getRowCount());
        table.setValueAt(Boolean.FALSE, 3, 0);
        table.getSelectionModel().setSelectionInterval(3, 3);
        find(editor, JButton.class, "Move_Up").doClick();
        editor.onOk();
        assertArrayEquals(new int[] {1, 2}, layout.getTickerColumns().getIds());
        assertArrayEquals(new int[] {3010, 3000}, layout.getOrderColumns().getIds());
        assertFalse(layout.getOrderColumns().getColumn(0).shown());
        assertTrue(layout.getOrderColumns().getColumn(1).shown());
    }
}
