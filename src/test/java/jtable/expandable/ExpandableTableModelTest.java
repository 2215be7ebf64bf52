/*
 * Checks ExpandableTableModel over a four-row DefaultTableModel whose rows 1 and 2 share the key
 * "M", using Renderer for keys, labels and tooltips. The first test declares M expandable: a
 * detail column appears after the source's columns, only the first row of a run of equal keys gets
 * a detail value and tooltip, and collapsing the run hides its other rows from the count and from
 * the row mapping. The second shows that rows added to the source reach the model until cleanup.
 */
package jtable.expandable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class ExpandableTableModelTest {
    /** Keys are the source's first column; labels add the row index. */
    static class Renderer extends RowRenderer implements RowKeyProvider, RowLabelProvider {
        final DefaultTableModel source;

        Renderer(DefaultTableModel source) {
            this.source = source;
        }

        /**
         * Row data arrive as Integer source row indices, so row 1 reads "M" from column 0.
         */
        public String getRowKey(Object data) {
            return (String) source.getValueAt(((Integer) data).intValue(), 0);
        }

        public String getRowName(Object data) {
            return getRowKey(data);
        }

        /**
         * The label appends the index to the key, so row 1 gives "M1" and its tooltip reads "tip
         * M1".
         */
        public String labelFor(Object obj) {
            return getRowKey(obj) + obj;
        }

        public String tooltipFor(Object obj) {
            return "tip " + labelFor(obj);
        }
    }

    /**
     * Keys A, M, M, B: rows 1 and 2 are the only run of equal keys.
     */
    private static DefaultTableModel source() {
        return new DefaultTableModel(new Object[][] {{"A", "1"}, {"M", "2"}, {"M", "3"}, {"B", "4"}},
                new Object[] {"Name", "Value"});
    }

    @Test
    void rowsOfAnExpandableKeyFoldUnderTheirFirstRow() {
        DefaultTableModel source = source();
        ExpandableTableModel model = new ExpandableTableModel(null, "t", source, new Renderer(source));

        // no expandable key: the source's columns only, no detail column
        assertEquals(-1, model.getDetailColumn());
        assertEquals(2, model.getColumnCount());

        // The detail column takes index 2, one past the source's two columns; mapColumn gives -1
        // for it since the source has no such column, and maps 1 to 1.
        model.getExpansion().setExpandableKeys(Collections.singleton("M"));
        assertEquals(2, model.getDetailColumn());
        assertEquals(3, model.getColumnCount());
        assertTrue(model.isIconColumn(2));
        assertEquals(-1, model.mapColumn(2));
        assertEquals(1, model.mapColumn(1));

        // groups start expanded; only the group's first row carries the icon and the tooltip
        assertEquals(4, model.getRowCount());
        assertNotNull(model.getValueAt(1, 2));
        assertNull(model.getValueAt(2, 2));
        // Row 0's key A is not expandable, so it has no detail value either.
        assertNull(model.getValueAt(0, 2));
        assertEquals("tip M1", model.getToolTip(1, 2));
        assertNull(model.getToolTip(1, 0));

        // collapsing hides the group's other rows; the table rows map past them
        model.getController().toggleRow(1);
        assertEquals(3, model.getRowCount());
        assertEquals(3, model.getExpansion().toModelRow(2));
        assertEquals("4", model.getValueAt(2, 1));
        assertFalse(model.getController().isExpanded());

        // Expanding again brings back all 4 rows.
        model.getController().setExpanded(true);
        assertEquals(4, model.getRowCount());
    }

    @Test
    void theRowsFollowTheSourceUntilCleanup() {
        DefaultTableModel source = source();
        ExpandableTableModel model = new ExpandableTableModel(null, "t", source, new Renderer(source));
        model.getExpansion().setExpandableKeys(Arrays.asList(new String[] {"M"}));

        // The new M row follows B rather than the earlier M run, so it forms a run of one: it is
        // counted, making 5 rows, but gets no detail value.
        source.addRow(new Object[] {"M", "5"});
        // a lone M row after B is a group of one: no icon
        assertEquals(5, model.getRowCount());
        assertNull(model.getValueAt(4, 2));

        // After cleanup the model stops following the source, so a sixth source row leaves the
        // count at 5.
        model.cleanup();
        source.addRow(new Object[] {"C", "6"});
        assertEquals(5, model.getRowCount());
    }
}
